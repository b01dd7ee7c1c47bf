package com.bralelix.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The attendance calendar: a {@link DatePicker} used in the work attendance screens.
 */
public class DatePicker2 extends DatePicker {

    public DatePicker2(Context context) {
        super(context);
    }

    public DatePicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
