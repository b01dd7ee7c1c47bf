/*
 * Wires TrimFragment's bound fields and click handlers to the views of an inflated layout, and
 * undoes that in unbind. The constructor finds each view by id and stores it in the fragment's
 * package-private fields; the back and sure images also get click listeners that call onBackClick
 * and onSureClick. Those two views are kept in fields so unbind can remove their listeners, and
 * unbind may run only once.
 */
package com.talralio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralio.R;
import com.talralio.ui.ExtRadioGroup;
import com.talralio.ui.ExtRangeSeekbarPlus;
import com.talralio.ui.ThumbNailLine;
import com.talralio.ui.ThumbnailScrollView;

public class TrimFragment_ViewBinding implements Unbinder {
    private TrimFragment target;

    private View view2131361983;

    private View view2131361984;

    /**
     * Each lookup throws IllegalStateException if the id is missing from source, using the given
     * description in the message; castView also fails when the view is not of the expected class.
     */
    @UiThread
    public TrimFragment_ViewBinding(final TrimFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_trim_back, "field 'mIvTrimBack' and method 'onBackClick'");
        target.mIvTrimBack = Utils.castView(view, R.id.iv_trim_back, "field 'mIvTrimBack'", ImageView.class);
        view2131361983 = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run, so a
        // rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_trim_sure, "field 'mIvTrimSure' and method 'onSureClick'");
        target.mIvTrimSure = Utils.castView(view, R.id.iv_trim_sure, "field 'mIvTrimSure'", ImageView.class);
        view2131361984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSureClick();
            }
        });
        target.mExtSpeed = Utils.findRequiredViewAsType(source, R.id.extSpeed, "field 'mExtSpeed'", ExtRadioGroup.class);
        target.mViewThumbnail = Utils.findRequiredViewAsType(source, R.id.view_trim_thumbnail, "field 'mViewThumbnail'", ThumbNailLine.class);
        target.mTvTrimDuration = Utils.findRequiredViewAsType(source, R.id.tv_trim_duration, "field 'mTvTrimDuration'", TextView.class);
        target.mSeekbarTrimVideo = Utils.findRequiredViewAsType(source, R.id.esb_trim_video, "field 'mSeekbarTrimVideo'", ExtRangeSeekbarPlus.class);
        target.mHoriScrollViewThumbnail = Utils.findRequiredViewAsType(source, R.id.hsv_thumbnail, "field 'mHoriScrollViewThumbnail'", ThumbnailScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrimFragment target = this.target;
        // A second call finds target null and throws; target is cleared before anything else, so
        // that check holds even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so the fragment no longer holds the torn-down views.
        target.mIvTrimBack = null;
        target.mIvTrimSure = null;
        target.mExtSpeed = null;
        target.mViewThumbnail = null;
        target.mTvTrimDuration = null;
        target.mSeekbarTrimVideo = null;
        target.mHoriScrollViewThumbnail = null;

        // Removes the click listeners, which hold the fragment, from the two stored views.
        view2131361983.setOnClickListener(null);
        view2131361983 = null;
        view2131361984.setOnClickListener(null);
        view2131361984 = null;
    }
}
