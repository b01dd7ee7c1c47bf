/*
 * Supplies data-binding adapters and a click handler for the growth detail header. visible shows a
 * view only when the entry has tags. suffixText trims a summary so that a styled "查看" label fits
 * after it, and contentClick opens a comment popup for the entry. The activity binds a new
 * instance on each page change.
 */
package com.bralelix.mellevel_teacher.component.growthdiary;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.bralelix.mellevel_teacher.component.shortvideo.RoundedBackgroundSpan;
import com.bralelix.mellevel_teacher.view.CommtentPopWindow;
import com.quanevik.appshelf.components.AppHook;

public class VMGrowthDetail {
    private CommtentPopWindow commtentPopWindow;

    /**
     * Overrides android:visibility when bound to an entry: a null entry, null tags and empty tags
     * all give GONE.
     */
    @BindingAdapter({"android:visibility"})
    public static void visible(View view, ChildContentByDay sectionContent) {
        if (sectionContent != null && sectionContent.tags != null && sectionContent.tags.size() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 后缀拼接文字
     */
    @BindingAdapter("growthSuffix")
    public static void suffixText(final TextView textView, final String summarys) {
        textView.setText(summarys);
        // Posted so that it runs after the text is laid out, because getLayout returns a layout
        // only from then on.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                // Counts the characters elided on the last line; a positive count means the
                // summary was truncated.
                int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    // Drops the elided characters plus 3 more to make room for the suffix. A
                    // 50-character summary with 10 elided keeps its first 37 characters, then "...
                    // 查看".
                    String show = summarys.substring(0, summarys.length() - ellipsisCount - 3);
                    characterAddBack(textView, show + "... ");
                } else {
                    // Nothing was cut, so the whole summary gets a space and then the label.
                    characterAddBack(textView, summarys + " ");
                }
            }
        });
    }

    /**
     * The style starts right after show, so only the appended "查看" gets it.
     */
    private static void characterAddBack(TextView textView, String show) {
        String look = "查看";
        String summary = show + look;
        // For show "abc " the label spans indices 4 to 6.
        int bstart = show.length();
        int bend = bstart + look.length();
        SpannableStringBuilder style = new SpannableStringBuilder(summary);
        // Shrinks the label to 90% and draws it on a rounded background with white text.
        style.setSpan(new RelativeSizeSpan(0.9f), bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new RoundedBackgroundSpan(Color.parseColor("#67635D"), Color.WHITE),
                bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    public void contentClick(View textview, ChildContentByDay sectionContent) {
        // A new popup is built only when none exists or the last one has closed, so taps while it
        // is open do nothing.
        if (commtentPopWindow == null || (!commtentPopWindow.isShowing())) {
            commtentPopWindow = new CommtentPopWindow(AppHook.get().currentActivity(), textview, sectionContent);
        }
    }
}
