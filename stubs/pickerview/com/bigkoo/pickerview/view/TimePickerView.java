// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): NumberPicker wheels for the fields the type array turns on (year, month, day, hour, minute, second), starting at now.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String cancelText,
                          View.OnClickListener cancelListener) {
        super(context, cancelText, cancelListener);
        this.listener = listener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
    }

    @Override
    View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(RANGES[i][0]);
            wheel.setMaxValue(RANGES[i][1]);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        fitDays();
        return row;
    }

    /** The day wheel ends at the chosen month's last day. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date the wheels show (fields whose wheel is hidden keep the current time's value). */
    public Calendar getSelectedDate() {
        Calendar c = (Calendar) date.clone();
        if (wheels[0] != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) {
            listener.onTimeSelect(getSelectedDate().getTime(), v);
        }
    }
}
