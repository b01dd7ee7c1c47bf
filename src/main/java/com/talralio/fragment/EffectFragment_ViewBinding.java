/*
 * Connects an EffectFragment to its inflated layout. The constructor looks up each required child
 * view, casts it to the type of the fragment's field, stores it on the fragment, and attaches
 * debounced click listeners that forward to the fragment's handler methods. The seven views that
 * get listeners are also kept in this object's own fields so that unbind can detach them later.
 * unbind is the counterpart: it may run only once, and afterwards the fragment's view fields are
 * null and no listener remains on those views.
 */
package com.talralio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralio.R;
import com.talralio.ui.CircleAnimationView;
import com.talralio.ui.EffectRadioButton;
import com.talralio.ui.VideoThumbNailView;

/**
 * Holds the bound fragment until unbind; a null target marks the bindings as cleared.
 */
public class EffectFragment_ViewBinding implements Unbinder {
  private EffectFragment target;

  /**
   * Each of the seven view fields below holds one view that received a click listener, so unbind
   * can remove it; each is set in the constructor and nulled in unbind.
   */
  private View view2131361955;

  private View view2131361934;

  private View view2131361935;

  private View view2131361961;

  private View view2131361962;

  private View view2131361959;

  private View view2131361960;

  /**
   * Must run on the UI thread with source as the inflated root. Each required lookup throws, using
   * the quoted description in its message, if the view is absent or has another type, so a layout
   * that drops one of these views fails at bind time instead of leaving a null field.
   */
  @UiThread
  public EffectFragment_ViewBinding(final EffectFragment target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mViewThumbnail = Utils.findRequiredViewAsType(source, R.id.view_thumbnail, "field 'mViewThumbnail'", VideoThumbNailView.class);
    // findRequiredView followed by castView is used where the same view needs both a field and a
    // listener, so the untyped reference can be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivEffectRevoke, "field 'mIvRevoke' and method 'revokeEffect'");
    target.mIvRevoke = Utils.castView(view, R.id.ivEffectRevoke, "field 'mIvRevoke'", ImageView.class);
    view2131361961 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // revokeEffect once; the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revokeEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_effect_back, "field 'mIvBack' and method 'onBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_effect_back, "field 'mIvBack'", ImageView.class);
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_effect_sure, "field 'mIvSure' and method 'onSure'");
    target.mIvSure = Utils.castView(view, R.id.iv_effect_sure, "field 'mIvSure'", ImageView.class);
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    target.mLlEffectLib = Utils.findRequiredViewAsType(source, R.id.ll_effect_lib, "field 'mLlEffectLib'", LinearLayout.class);
    target.mLlTimeEffect = Utils.findRequiredViewAsType(source, R.id.ll_time_effect, "field 'mLlTimeEffect'", LinearLayout.class);
    target.mLlFilterEffect = Utils.findRequiredViewAsType(source, R.id.ll_filter_effect, "field 'mLlFilterEffect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen' and method 'onFullScreenClick'");
    target.mRlFullScreen = Utils.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'", RelativeLayout.class);
    view2131361962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_effect_time, "field 'mBtnEffectTime' and method 'showTimeEffect'");
    target.mBtnEffectTime = Utils.castView(view, R.id.btn_effect_time, "field 'mBtnEffectTime'", EffectRadioButton.class);
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimeEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_effect_filter, "field 'mBtnEffectFilter' and method 'showFilterEffect'");
    target.mBtnEffectFilter = Utils.castView(view, R.id.btn_effect_filter, "field 'mBtnEffectFilter'", EffectRadioButton.class);
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterEffect();
      }
    });
    target.mBtnTremble = Utils.findRequiredViewAsType(source, R.id.btn_effect_tremble, "field 'mBtnTremble'", CircleAnimationView.class);
    target.mBtnAwakened = Utils.findRequiredViewAsType(source, R.id.btn_effect_awakened, "field 'mBtnAwakened'", CircleAnimationView.class);
    target.mBtnHeartbeat = Utils.findRequiredViewAsType(source, R.id.btn_effect_heartbeat, "field 'mBtnHeartbeat'", CircleAnimationView.class);
    target.mBtnSpotlight = Utils.findRequiredViewAsType(source, R.id.btn_effect_spotlight, "field 'mBtnSpotlight'", CircleAnimationView.class);
    target.mLlTremble = Utils.findRequiredViewAsType(source, R.id.ll_effect_tremble, "field 'mLlTremble'", LinearLayout.class);
    target.mLlAwakened = Utils.findRequiredViewAsType(source, R.id.ll_effect_awakened, "field 'mLlAwakened'", LinearLayout.class);
    target.mLlHeartbeat = Utils.findRequiredViewAsType(source, R.id.ll_effect_heartbeat, "field 'mLlHeartbeat'", LinearLayout.class);
    target.mLlSpotlight = Utils.findRequiredViewAsType(source, R.id.ll_effect_spotlight, "field 'mLlSpotlight'", LinearLayout.class);
    target.mRbNull = Utils.findRequiredViewAsType(source, R.id.rb_effect_null, "field 'mRbNull'", CircleAnimationView.class);
    target.mRbSlow = Utils.findRequiredViewAsType(source, R.id.rb_effect_slow, "field 'mRbSlow'", CircleAnimationView.class);
    target.mRbRepeat = Utils.findRequiredViewAsType(source, R.id.rb_effect_repeat, "field 'mRbRepeat'", CircleAnimationView.class);
    target.mRbReverse = Utils.findRequiredViewAsType(source, R.id.rb_effect_reverse, "field 'mRbReverse'", CircleAnimationView.class);
    target.mLlNull = Utils.findRequiredViewAsType(source, R.id.ll_effect_null, "field 'mLlNull'", LinearLayout.class);
    target.mLlSlow = Utils.findRequiredViewAsType(source, R.id.ll_effect_slow, "field 'mLlSlow'", LinearLayout.class);
    target.mLlRepeat = Utils.findRequiredViewAsType(source, R.id.ll_effect_repeat, "field 'mLlRepeat'", LinearLayout.class);
    target.mLlReverse = Utils.findRequiredViewAsType(source, R.id.ll_effect_reverse, "field 'mLlReverse'", LinearLayout.class);
    // This view is bound only for its click handler, so the fragment gets no field for it and
    // view2131361955 is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_effect_lib, "method 'showEffectLib'");
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEffectLib();
      }
    });
  }

  /**
   * Call once; a second call throws IllegalStateException because target is already null.
   * Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EffectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any later call refuse to run.
    this.target = null;

    // Nulling the fragment's fields releases its hold on the old view hierarchy while the fragment
    // object itself lives on.
    target.mRelativeLayout = null;
    target.mViewThumbnail = null;
    target.mIvRevoke = null;
    target.mIvBack = null;
    target.mIvSure = null;
    target.mLlEffectLib = null;
    target.mLlTimeEffect = null;
    target.mLlFilterEffect = null;
    target.mRlFullScreen = null;
    target.mBtnEffectTime = null;
    target.mBtnEffectFilter = null;
    target.mBtnTremble = null;
    target.mBtnAwakened = null;
    target.mBtnHeartbeat = null;
    target.mBtnSpotlight = null;
    target.mLlTremble = null;
    target.mLlAwakened = null;
    target.mLlHeartbeat = null;
    target.mLlSpotlight = null;
    target.mRbNull = null;
    target.mRbSlow = null;
    target.mRbRepeat = null;
    target.mRbReverse = null;
    target.mLlNull = null;
    target.mLlSlow = null;
    target.mLlRepeat = null;
    target.mLlReverse = null;

    // Each listener captured the final target from the constructor, so it is removed here;
    // otherwise a click after unbind would still call into the fragment.
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
