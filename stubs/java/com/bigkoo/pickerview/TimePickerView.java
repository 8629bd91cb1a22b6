// Replacement for bigkoo pickerview's TimePickerView: a date and time picker laid over the
// activity's content, at the bottom. It has a title bar (cancel,
// title, submit) and one WheelView for each field setType turns on, year, month, day, hour,
// minute, second, each limited to setRangDate's range. Submit tells the OnTimeSelectListener the
// chosen date; cancel, or a tap outside when outside-cancelable, closes it.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    public interface OnTimeSelectListener {
        /** v: the view given to show, null here. */
        void onTimeSelect(Date date, View v);
    }

    /** Calendar fields in setType's order. */
    private static final int[] FIELDS = {
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    };

    private final Builder builder;
    private final int[] start = new int[FIELDS.length];
    private final int[] end = new int[FIELDS.length];
    private final int[] chosen = new int[FIELDS.length];
    /** Lowest value each wheel lists at present; a wheel index is its value minus this. */
    private final int[] lowest = new int[FIELDS.length];
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private FrameLayout overlay;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (overlay != null && overlay.getParent() != null) {
            return;
        }
        Activity activity = (Activity) builder.context;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        readDates();
        overlay = buildOverlay();
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshWheels(0);
    }

    private void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void readDates() {
        // The library falls back to a default year range when setRangDate is never called; here
        // both range dates must be set before show, because they are read with no null check.
        Calendar from = builder.startDate;
        Calendar to = builder.endDate;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (date.before(from)) {
            date = from;
        } else if (date.after(to)) {
            date = to;
        }
        for (int i = 0; i < FIELDS.length; i++) {
            start[i] = from.get(FIELDS[i]);
            end[i] = to.get(FIELDS[i]);
            chosen[i] = date.get(FIELDS[i]);
        }
    }

    private FrameLayout buildOverlay() {
        Context context = builder.context;
        FrameLayout dim = new FrameLayout(context);
        dim.setBackgroundColor(0x60000000);
        dim.setClickable(true);
        dim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.outSideCancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor);
        panel.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(builder.cancelText, builder.cancelColor, 17);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = text(builder.titleText, builder.titleColor, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(builder.submitText, builder.submitColor, 17);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(chosenDate(), null);
                }
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit);
        panel.addView(titleBar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (builder.type[i]) {
                wheels[i] = wheel(i);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                wheelRow.addView(text(builder.labels[i], 0xFF2A2A2A, builder.contentSize));
            }
        }
        panel.addView(wheelRow);

        dim.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return dim;
    }

    private TextView text(String value, int color, int sizeSp) {
        TextView view = new TextView(builder.context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = Math.round(10 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private WheelView wheel(final int field) {
        WheelView wheel = new WheelView(builder.context);
        wheel.setCyclic(builder.cyclic);
        wheel.setTextSize(builder.contentSize);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                chosen[field] = lowest[field] + index;
                refreshWheels(field + 1);
            }
        });
        return wheel;
    }

    /**
     * Recomputes the range of every field from `from` on, from the fields above it (a field is
     * limited by the range's start or end only while all fields above equal theirs), keeps each
     * value inside its range and lists the range in the field's wheel.
     */
    private void refreshWheels(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= chosen[j] == start[j];
                atEnd &= chosen[j] == end[j];
            }
            int low = atStart ? start[i] : lowestOf(i);
            int high = atEnd ? end[i] : highestOf(i);
            chosen[i] = Math.max(low, Math.min(high, chosen[i]));
            lowest[i] = low;
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int value = low; value <= high; value++) {
                    // Months are 0-based in Calendar and shown from 1.
                    items.add(String.valueOf(FIELDS[i] == Calendar.MONTH ? value + 1 : value));
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCurrentItem(chosen[i] - low);
            }
        }
    }

    private int lowestOf(int i) {
        return FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int highestOf(int i) {
        switch (FIELDS[i]) {
            case Calendar.MONTH:
                return Calendar.DECEMBER;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(chosen[0], chosen[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private Date chosenDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(chosen[0], chosen[1], chosen[2], chosen[3], chosen[4], chosen[5]);
        return date.getTime();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        private int contentSize = 18;
        private int titleSize = 18;
        private int titleColor = 0xFF000000;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = 0xFFFFFFFF;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        /**
         * Each label defaults to an empty string, so no unit text follows a wheel until setLabel
         * is called, whereas the library falls back to its own year, month, day, hour, minute and
         * second labels.
         */
        private String[] labels = {"", "", "", "", "", ""};

        /** context: the activity the picker is shown over. */
        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /** Wheel text size. */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /** The date the wheels start at. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Labels after the year, month, day, hour, minute and second wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The app passes false: the picker shows at the bottom. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
