/*
 * Builds the pill-style radio buttons used for sections in a RadioGroup. Every constructor runs
 * init, which sets 12 sp text and hides the radio circle by giving it a bitmap drawable with no
 * bitmap. init also applies selector color and background resources, plus 13 dp horizontal and 6
 * dp vertical padding. addRadioButton creates one button per section and shows its name. It stores
 * the SectionMoudle as the view tag, so listeners can read the section back from the button, and
 * adds it with a 13 dp left margin.
 */
package com.bralelix.mellevel_teacher.yby.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.garrolia.library.yby.util.network.module.SectionMoudle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;

public class ViewSection extends AppCompatRadioButton {
    public ViewSection(Context context) {
        super(context);
        init();
    }

    public static void addRadioButton(Context context, SectionMoudle tag, RadioGroup radioGroup) {
        ViewSection rb = new ViewSection(context);
        rb.setText(tag.name);
        rb.setTag(tag);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(MPhoneUtil.dp2px(context, 13), 0, 0, 0);


        radioGroup.addView(rb, params);
    }
    public ViewSection(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTextSize(12);

        setButtonDrawable(new BitmapDrawable((Bitmap) null));
        setTextColor(getResources().getColorStateList(R.color.selector_text_white_black));
        setBackground(getResources().getDrawable(R.drawable.selector_blue_gray_bg));
        setPadding(MPhoneUtil.dp2px(getContext(), 13), MPhoneUtil.dp2px(getContext(), 6), MPhoneUtil.dp2px
                (getContext(), 13), MPhoneUtil.dp2px(getContext(), 6));

    }

    public ViewSection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


}
