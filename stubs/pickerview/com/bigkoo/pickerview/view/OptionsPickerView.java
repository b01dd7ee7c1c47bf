// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView): one wheel of options shown by their text.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context, null, null);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        options = optionsItems != null ? optionsItems : new ArrayList<T>();
        if (wheel != null) {
            fill();
        }
    }

    @Override
    View createWheels(Context context) {
        wheel = new NumberPicker(context);
        fill();
        return wheel;
    }

    private void fill() {
        String[] texts = new String[Math.max(options.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < options.size(); i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    /** Index of the option the wheel shows. */
    public int getSelectedIndex() {
        return wheel == null ? 0 : wheel.getValue();
    }

    @Override
    void onSubmit(View v) {
        if (listener != null && !options.isEmpty()) {
            listener.onOptionsSelect(getSelectedIndex(), 0, 0, v);
        }
    }
}
