/*
 * Full-screen dialog with two entries that open VideoPublishActivity, one in video mode and one in
 * image mode, while a tap on the parent background dismisses it. The entries slide in with
 * staggered, decaying spring animations that start as soon as init wires the clicks.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.animation.Interpolator;

import com.garrolia.library.component.BaseDialogFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogHomeIndexPublishDynamicBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

public class HomeDialogPublishDynamicFragment extends BaseDialogFragment {

    private DialogHomeIndexPublishDynamicBinding binding;

    @Override
    public int setContentView() {
        return R.layout.dialog_home_index_publish_dynamic;
    }

    @Override
    public void init(ViewDataBinding dataBinding) {
        binding = (DialogHomeIndexPublishDynamicBinding) dataBinding;
        this.isFullScreen = true;
        operationView();
    }

    private final int PUBLISHVIDEO = 2000;
    private final int PUBLISHNOTIFICATION = 2003;


    private void operationView() {
        RxViewEvent.rxEvent(binding.llPublishVideo, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The intent is built from the app's current activity but started through this
                // fragment's startActivity, with no request code.
                Intent mIntent = new Intent(AppHook.get().currentActivity(), VideoPublishActivity.class);
                //mediaSelectMode用于区分视频和图片
                mIntent.putExtra("mediaSelectMode", "video");
                startActivity(mIntent);
            }
        });
        RxViewEvent.rxEvent(binding.llPublishPhotos, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent mIntent = new Intent(AppHook.get().currentActivity(), VideoPublishActivity.class);
                //mediaSelectMode用于区分视频和图片
                mIntent.putExtra("mediaSelectMode", "images");
                startActivity(mIntent);
            }
        });
        // Tapping the full-screen parent closes the dialog; back press and outside touches also
        // cancel it.
        RxViewEvent.rxEvent(binding.parent, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }

        });
        setCancelabled(true);
        setCanceledOnTouchOutSide(true);
        operationAnimation();
    }

    private void operationAnimation() {
        AnimatorSet set = new AnimatorSet();
        // The photos row starts 50 ms after the video row, so the two spring one after the other.
        set.playTogether(
                translationY(binding.llPublishVideo, 0, -30, 80),
                translationY(binding.llPublishPhotos, 0, -30, 130)
        );
        set.start();
    }

    /**
     * @param delayTime 延迟时间
     */
    private static ObjectAnimator translationY(View view, float from, float to, long delayTime) {
        // Animates the view's translationY over 4000 ms after the given delay; the interpolator
        // sets how far along from..to each moment is.
        ObjectAnimator downY = ObjectAnimator.ofFloat(view, "translationY", from, to);
        downY.setInterpolator(new MovementInterpolator(0.2f));
        downY.setStartDelay(delayTime);
        downY.setDuration(4000);
        return downY;
    }

    /**
     * A decaying exponential times a sine. With factor 0.2, input 0 gives sin(0.75π) ≈ 0.707, so a
     * 0 to -30 move starts near -21.2; the swing shrinks toward 0 and the view settles at 'from',
     * not 'to'.
     */
    static class MovementInterpolator implements Interpolator {
        float factor;

        public MovementInterpolator(float factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(6.0, -10F * input) * Math.sin((input - factor / -4.0F) * (Math.PI * 3) / factor));
        }
    }


}
