/*
 * Builds a grid of key text views from a string array, three keys per row, and reports each tap
 * with the key's index and text. setKeyboardKeys rebuilds the whole grid, and the listener field
 * is read only when a key is tapped, so it may be set before or after the keys. The layout's own
 * background color shows through the margins between keys and rows as thin grid lines.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;

/**
 * 支付密码数字键盘：按给定的键（每行 3 个）排成格子，点击时回调键的位置和文字。
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;

    /**
     * Set only by setKeyboardKeys, which must run before any key exists.
     */
    private String[] mKeys;
    private OnClickKeyboardListener mListener;

    public Keyboard(Context context) {
        super(context);
        init();
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.view_line));
    }

    /**
     * 设置键位，按顺序每行 3 个；回调里的 position 就是键在这个数组里的下标。
     */
    public void setKeyboardKeys(String[] keys) {
        mKeys = keys;
        buildKeys();
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }

    private void buildKeys() {
        // Starting from scratch keeps the grid matching the latest array when keys are set again.
        removeAllViews();
        int keyHeight = getResources().getDimensionPixelSize(R.dimen.view_key_height);
        // Grid lines are half the density, rounded, and at least 1 pixel: density 3 gives 2
        // pixels, density 1 gives 1.
        int line = Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2));
        LinearLayout row = null;
        for (int i = 0; i < mKeys.length; i++) {
            // A new row starts at each index divisible by three: 12 keys give 4 rows, opened at
            // indexes 0, 3, 6 and 9.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowParams.topMargin = line;
                addView(row, rowParams);
            }
            // Zero width with weight 1 splits a row evenly, so a short last row spreads its keys
            // over the full width: with 10 keys the tenth key spans the whole row.
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only keys after the first in a row get a left margin, so no line shows at the outer
            // edge.
            if (i % COLUMNS != 0) {
                keyParams.leftMargin = line;
            }
            row.addView(createKey(i, mKeys[i]), keyParams);
        }
    }

    private TextView createKey(final int position, final String value) {
        TextView key = new TextView(getContext());
        key.setGravity(Gravity.CENTER);
        key.setText(value);
        key.setTextColor(getResources().getColor(R.color.view_key_text));
        // Only single-digit labels get the digit size and color; any other label, including null
        // or an empty string, gets the function-key style.
        boolean digit = value != null && value.matches("\\d");
        key.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                digit ? R.dimen.view_key_text_size : R.dimen.view_key_fn_text_size));
        key.setBackgroundColor(getResources().getColor(digit ? R.color.view_key_bg : R.color.view_key_fn_bg));
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onKeyClick(position, value);
                }
            }
        });
        return key;
    }

    /**
     * 键盘点击回调：position 为键的下标，value 为键上的文字。
     */
    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
