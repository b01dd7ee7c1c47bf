/*
 * Wires VideoPublishActivity's views into its fields and later releases them. The constructor
 * finds 18 views by id under source and assigns each, cast to its expected class, straight into a
 * field of target. unbind sets those same 18 fields to null and drops target, so each binder
 * allows exactly one unbind.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.CornerImageView;

public class VideoPublishActivity_ViewBinding<T extends VideoPublishActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binder as spent.
   */
  protected T target;

  /**
   * Fields are assigned directly, so none of them can be private in the target. Every view must
   * already exist under source: findRequiredViewAsType throws IllegalStateException when an id is
   * missing or the view has the wrong class, and it names the field from the quoted description.
   */
  @UiThread
  public VideoPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_goBack = Utils.findRequiredViewAsType(source, R.id.iv_goBack, "field 'iv_goBack'", ImageView.class);
    target.tv_save_storage = Utils.findRequiredViewAsType(source, R.id.tv_save_storage, "field 'tv_save_storage'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", CornerImageView.class);
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.arl_isComment = Utils.findRequiredViewAsType(source, R.id.arl_isComment, "field 'arl_isComment'", RelativeLayout.class);
    target.bt_switch = Utils.findRequiredViewAsType(source, R.id.bt_switch, "field 'bt_switch'", Switch.class);
    target.arl_isTopping = Utils.findRequiredViewAsType(source, R.id.arl_isTopping, "field 'arl_isTopping'", RelativeLayout.class);
    target.btn_switch_zhiding = Utils.findRequiredViewAsType(source, R.id.btn_switch_zhiding, "field 'btn_switch_zhiding'", Switch.class);
    target.arl_association_class = Utils.findRequiredViewAsType(source, R.id.arl_association_class, "field 'arl_association_class'", RelativeLayout.class);
    target.bt_upload = Utils.findRequiredViewAsType(source, R.id.bt_upload, "field 'bt_upload'", TextView.class);
    target.progressview = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressview'", LinearLayout.class);
    target.bt_refreshtoken = Utils.findRequiredViewAsType(source, R.id.bt_refreshtoken, "field 'bt_refreshtoken'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.bt_choosedoc = Utils.findRequiredViewAsType(source, R.id.bt_choosedoc, "field 'bt_choosedoc'", RelativeLayout.class);
    target.tv_associate_class = Utils.findRequiredViewAsType(source, R.id.tv_associate_class, "field 'tv_associate_class'", TextView.class);
    target.iv_delete_video = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
  }

  /**
   * Overrides must call this, since it is what clears the fields and target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once these are nulled the activity no longer holds the views, and any code reading the
    // fields afterwards gets null.
    target.iv_goBack = null;
    target.tv_save_storage = null;
    target.et_desc = null;
    target.iv_video = null;
    target.iv_video_play = null;
    target.rg = null;
    target.arl_isComment = null;
    target.bt_switch = null;
    target.arl_isTopping = null;
    target.btn_switch_zhiding = null;
    target.arl_association_class = null;
    target.bt_upload = null;
    target.progressview = null;
    target.bt_refreshtoken = null;
    target.progressbar = null;
    target.bt_choosedoc = null;
    target.tv_associate_class = null;
    target.iv_delete_video = null;

    // Cleared last so the check above trips on any later call.
    this.target = null;
  }
}
