/*
 * Builds six bordered boxes in a horizontal row and lays a transparent numeric EditText over them,
 * so taps and typing go to the EditText while the boxes only mirror its text. Each text change
 * runs showCode, which fills the boxes and then tells the listener whether the code is complete.
 * getEditContent reads the EditText directly, so it always matches what the boxes show.
 */
package com.bralelix.mellevel_teacher.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code input: six boxes showing the digits typed into one invisible EditText laid over them.
 * The listener hears inputComplete() when all six digits are in, invalidContent() otherwise.
 */
public class VerifyCodeView extends RelativeLayout {
    /**
     * Sizes both the box array and the LengthFilter, so the text can never be longer than the
     * number of boxes and showCode never indexes past textViews.
     */
    private static final int MAX = 6;
    private final EditText editText;
    private final TextView[] textViews = new TextView[MAX];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable box = new GradientDrawable();
            box.setStroke(Math.round(density), Color.parseColor("#cccccc"));
            box.setCornerRadius(4 * density);
            tv.setBackground(box);
            // A width of 0 with weight 1 splits the row equally among the six boxes, and the 44dp
            // height matches editParams so the EditText exactly covers them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(44 * density), 1);
            lp.setMargins(Math.round(4 * density), 0, Math.round(4 * density), 0);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        // The boxes are added before the EditText, so in this RelativeLayout the EditText sits on
        // top and receives the touches.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        // With transparent text, a transparent background and no cursor, the real field is
        // invisible and only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(44 * density));
        addView(editText, editParams);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < MAX; i++) {
            // Boxes past the text are cleared, so for "123" boxes 0 to 2 show 1, 2 and 3 and boxes
            // 3 to 5 are empty; deleting a digit therefore empties its box.
            textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // Before a listener is set, the boxes still update but no callback is made.
        if (inputCompleteListener == null) {
            return;
        }
        if (code.length() == MAX) {
            inputCompleteListener.inputComplete();
        } else {
            // Fires on every change that leaves fewer than six digits, including when the field
            // becomes empty.
            inputCompleteListener.invalidContent();
        }
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
