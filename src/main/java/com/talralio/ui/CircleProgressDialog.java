/*
 * Builds a dialog in code from a vertical LinearLayout holding a spinner, a percentage label and a
 * message label, on a translucent black window background. The percentage label starts hidden when
 * the dialog is built as indeterminate, but the first setProgress call shows it. setMax sets the
 * denominator that setProgress divides by, so call it before reporting progress against any total
 * other than 100.
 */
package com.talralio.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 圆形进度对话框：转圈（或进度）加一行提示文字。
 */
public class CircleProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final TextView percentView;
    private int max = 100;

    public CircleProgressDialog(Context context, String message, boolean indeterminate) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels with the screen density; a density of 2.0 gives 32 px on each
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        // The bar always spins whatever indeterminate says; progress appears only as text in
        // percentView.
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        percentView = new TextView(context);
        percentView.setTextColor(Color.WHITE);
        percentView.setVisibility(indeterminate ? TextView.GONE : TextView.VISIBLE);
        layout.addView(percentView);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(message);
        layout.addView(messageView);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0xAA000000));
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMax(int max) {
        // Kept at 1 or more so setProgress never divides by zero.
        this.max = Math.max(1, max);
    }

    public void setProgress(int progress) {
        percentView.setVisibility(TextView.VISIBLE);
        // Multiplies in long so large values do not overflow int, and counts negative progress as
        // 0. Values above max are not clamped: with max 200, progress 50 shows 25% and progress
        // 300 shows 150%.
        percentView.setText((int) (100L * Math.max(0, progress) / max) + "%");
    }
}
