/*
 * Connects each ReleaseFragment field to its view in the inflated root by id. A lookup fails with
 * a message naming the field if the view is missing or has the wrong type. Nine views get click
 * listeners that call the fragment's handler methods, and the checkbox gets a checked-change
 * listener. Each view with a listener is also kept in its own field, so unbind can detach the
 * listeners after nulling the fragment's fields. The binding can be cleared only once.
 */
package com.talralio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talralio.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rd.lib.ui.ExtButton;

public class ReleaseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ReleaseFragment target;

    /**
     * One field per view that has a listener: nine clickable views plus the checkbox. Views with
     * no listener are not kept here.
     */
    private View view2131361969;
    private View view2131361971;
    private View view2131361972;
    private View view2131361974;
    private View view2131361975;
    private View view2131361976;
    private View view2131361977;
    private View view2131361979;
    private View view2131361980;
    private View view2131361981;

    /**
     * Must run on the UI thread, after the fragment's layout has been inflated into source.
     */
    @UiThread
    public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
        this.target = target;

        View view;
        // Views with no handler are looked up and type-checked in a single call.
        target.mRlTitleView = Utils.findRequiredViewAsType(source, R.id.rl_reverse_title_view, "field 'mRlTitleView'", RelativeLayout.class);
        // Views that fill a field and also get a handler are looked up first, then cast. The
        // description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_release_back, "field 'mIvReleaseBack' and method 'onBack'");
        target.mIvReleaseBack = Utils.castView(view, R.id.iv_release_back, "field 'mIvReleaseBack'", ImageView.class);
        view2131361969 = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // re-enabled, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.mTvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'mTvMusicName'", TextView.class);
        // The completion text is clickable even though the fragment's handler for it does nothing.
        view = Utils.findRequiredView(source, R.id.tv_topic_complete, "field 'mTvTopicComplete' and method 'onTopicComplete'");
        target.mTvTopicComplete = Utils.castView(view, R.id.tv_topic_complete, "field 'mTvTopicComplete'", TextView.class);
        view2131361971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopicComplete();
            }
        });
        target.mIvMusicNode = Utils.findRequiredViewAsType(source, R.id.iv_music_node, "field 'mIvMusicNode'", LottieAnimationView.class);
        target.mLlRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'mLlRightMenu'", LinearLayout.class);
        // Tapping the cover opens the music picker through the fragment.
        view = Utils.findRequiredView(source, R.id.iv_cd_cover, "field 'mIvCdCover' and method 'onMusicChange'");
        target.mIvCdCover = Utils.castView(view, R.id.iv_cd_cover, "field 'mIvCdCover'", SimpleDraweeView.class);
        view2131361972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMusicChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release_trim_music, "field 'mBtnReleaseTrimMusic' and method 'onTrimMusicClick'");
        target.mBtnReleaseTrimMusic = Utils.castView(view, R.id.btn_release_trim_music, "field 'mBtnReleaseTrimMusic'", ExtButton.class);
        view2131361974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrimMusicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release_voice, "field 'mBtnReleaseVoice' and method 'onVoiceClick'");
        target.mBtnReleaseVoice = Utils.castView(view, R.id.btn_release_voice, "field 'mBtnReleaseVoice'", ExtButton.class);
        view2131361975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release_effect, "field 'mBtnReleaseEffect' and method 'onEffectClick'");
        target.mBtnReleaseEffect = Utils.castView(view, R.id.btn_release_effect, "field 'mBtnReleaseEffect'", ExtButton.class);
        view2131361976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEffectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release_filter, "field 'mBtnReleaseFilter' and method 'onFilterClick'");
        target.mBtnReleaseFilter = Utils.castView(view, R.id.btn_release_filter, "field 'mBtnReleaseFilter'", ExtButton.class);
        view2131361977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onReleaseClick'");
        target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", ExtButton.class);
        view2131361979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReleaseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'mBtnSaveDraft' and method 'onSaveDraftClick'");
        target.mBtnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'mBtnSaveDraft'", ExtButton.class);
        view2131361980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveDraftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_save_to_gallery, "field 'mBtnSaveToGallery' and method 'onSaveToDraftChanged'");
        target.mBtnSaveToGallery = Utils.castView(view, R.id.cb_save_to_gallery, "field 'mBtnSaveToGallery'", CheckBox.class);
        view2131361981 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSaveToDraftChanged(p1);
            }
        });
        // The publish container needs no listener. It is only a host for the child fragment.
        target.mLlPublishView = Utils.findRequiredViewAsType(source, R.id.ll_publish_view, "field 'mLlPublishView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReleaseFragment target = this.target;
        // A second unbind fails instead of silently running again on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the check above.
        this.target = null;

        // Nulling the fragment's view fields stops it from holding on to views after they are
        // gone.
        target.mRlTitleView = null;
        target.mIvReleaseBack = null;
        target.mTvMusicName = null;
        target.mTvTopicComplete = null;
        target.mIvMusicNode = null;
        target.mLlRightMenu = null;
        target.mIvCdCover = null;
        target.mBtnReleaseTrimMusic = null;
        target.mBtnReleaseVoice = null;
        target.mBtnReleaseEffect = null;
        target.mBtnReleaseFilter = null;
        target.mBtnRelease = null;
        target.mBtnSaveDraft = null;
        target.mBtnSaveToGallery = null;
        target.mLlPublishView = null;

        // Each listener captures the fragment, so detaching it before dropping the view reference
        // breaks that link.
        view2131361969.setOnClickListener(null);
        view2131361969 = null;
        view2131361971.setOnClickListener(null);
        view2131361971 = null;
        view2131361972.setOnClickListener(null);
        view2131361972 = null;
        view2131361974.setOnClickListener(null);
        view2131361974 = null;
        view2131361975.setOnClickListener(null);
        view2131361975 = null;
        view2131361976.setOnClickListener(null);
        view2131361976 = null;
        view2131361977.setOnClickListener(null);
        view2131361977 = null;
        view2131361979.setOnClickListener(null);
        view2131361979 = null;
        view2131361980.setOnClickListener(null);
        view2131361980 = null;
        ((CompoundButton) view2131361981).setOnCheckedChangeListener(null);
        view2131361981 = null;
    }
}
