// Replacement for bigkoo pickerview's OnItemSelectedListener: told the item a WheelView settles on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
