/*
 * A TextView subclass with no behavior of its own: each constructor only forwards to TextView, so
 * it can be inflated from layout XML or built in code.
 */
package com.talralio.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class EffectItemButton extends TextView {
    public EffectItemButton(Context context) {
        super(context);
    }

    public EffectItemButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectItemButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument TextView constructor exists only from API level 21.
     */
    public EffectItemButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
