/*
 * Six-box password display driven from outside: add() and remove() edit the stored characters, and
 * refresh() shows a dot in each filled box. The listener fires when the sixth character arrives;
 * nothing is typed into the view itself.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;

/**
 * 六位支付密码框：六个格子显示已输入的位数（圆点），输满六位时回调。
 */
public class PayEditText extends LinearLayout {

    /** 密码位数 */
    private static final int LENGTH = 6;
    private static final String DOT = "●";

    /**
     * One box per position; box i shows a dot while at least i + 1 characters are stored.
     */
    private final TextView[] mBoxes = new TextView[LENGTH];
    /**
     * The entered characters; never longer than LENGTH.
     */
    private final StringBuilder mText = new StringBuilder();
    private OnInputFinishedListener mListener;

    public PayEditText(Context context) {
        super(context);
        init();
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        int gap = getResources().getDimensionPixelSize(R.dimen.view_box_gap);
        // Border width is the density rounded, at least 1 pixel: 3 pixels at density 3.
        int stroke = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(getResources().getColor(R.color.view_key_text));
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.view_box_text_size));
            GradientDrawable border = new GradientDrawable();
            border.setColor(getResources().getColor(R.color.view_key_bg));
            border.setStroke(stroke, getResources().getColor(R.color.view_box_border));
            box.setBackground(border);
            // Equal weights give all six boxes the same width; boxes after the first get the gap
            // as a left margin.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(box, params);
            mBoxes[i] = box;
        }
    }

    /**
     * 输入一位（数字键的文字）；已满六位时不再接收。输满六位时回调 onInputFinished。
     */
    public void add(String value) {
        // Empty input or a full password is ignored, so the listener does not fire again until a
        // character is removed.
        if (value == null || value.length() == 0 || mText.length() >= LENGTH) {
            return;
        }
        // A longer value is cut at the sixth character: with four stored, "789" adds only "78" and
        // completes the password.
        for (int i = 0; i < value.length() && mText.length() < LENGTH; i++) {
            mText.append(value.charAt(i));
        }
        refresh();
        // Fires each time the length reaches six, including again after remove() and a new add().
        if (mText.length() == LENGTH && mListener != null) {
            mListener.onInputFinished(mText.toString());
        }
    }

    /**
     * 删除最后一位。
     */
    public void remove() {
        if (mText.length() > 0) {
            mText.deleteCharAt(mText.length() - 1);
            refresh();
        }
    }

    /**
     * 清空。
     */
    public void removeAll() {
        // Clears the boxes without calling the listener.
        mText.setLength(0);
        refresh();
    }

    /**
     * 已输入的密码。
     */
    public String getText() {
        return mText.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mListener = listener;
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mText.length() ? DOT : "");
        }
    }

    /**
     * 输满六位的回调，参数为输入的密码。
     */
    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
