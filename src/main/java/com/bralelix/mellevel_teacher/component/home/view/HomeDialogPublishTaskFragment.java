/*
 * Full-screen dialog listing four task actions: task library, standard task, follow-shoot task and
 * AI task. Each entry starts its activity through that activity's static launch helper, from the
 * app's current activity and with its own code. A tap on the parent background dismisses the
 * dialog, and the entries slide in with spring animations that start as soon as init wires the
 * clicks.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.animation.Interpolator;

import com.garrolia.library.component.BaseDialogFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogHomeIndexPublishTaskBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAiAlternatelyActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskLibraryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoCoShootActivity;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

public class HomeDialogPublishTaskFragment extends BaseDialogFragment {

    private DialogHomeIndexPublishTaskBinding binding;

    @Override
    public int setContentView() {
        return R.layout.dialog_home_index_publish_task;
    }

    @Override
    public void init(ViewDataBinding dataBinding) {
        binding = (DialogHomeIndexPublishTaskBinding) dataBinding;
        this.isFullScreen = true;
        operationView();
    }

    private final int PUBLISHVIDEO = 2000;
    private final int PUBLISHNOTIFICATION = 2003;


    /**
     * Codes passed to the launch helpers below; EDITPLAN has the same value, 2000, as
     * PUBLISHVIDEO.
     */
    private final int EDITPLAN=2000;
    private final int EDITALTERNATELY=3000;
    private final int EDITCOSHOOT=4000;
    private final int TASKLIB=5000;



    private void operationView() {
        RxViewEvent.rxEvent(binding.tvTaskLibrary, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //任务库
                TaskLibraryActivity.launchTaskLibrary(AppHook.get().currentActivity(), TASKLIB);
            }
        });
        //发布标准任务
        RxViewEvent.rxEvent(binding.tvStandardTask, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EducationTaskReleaseActivity.jumpEducationTaskRelease(AppHook.get().currentActivity(), EDITPLAN);
            }
        });
        //发布跟拍任务
        RxViewEvent.rxEvent(binding.tvInstepTask, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
               VideoCoShootActivity.jumpVideoCoShoot(AppHook.get().currentActivity(),EDITCOSHOOT);
            }
        });
        //发布AI任务
        RxViewEvent.rxEvent(binding.tvAITask, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //AI任务
                EduAiAlternatelyActivity.jumpEduAiAlternately(AppHook.get().currentActivity(),EDITALTERNATELY);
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
        // The task library row starts at 80 ms and the other three share 130 ms, so those three
        // move together.
        set.playTogether(
                translationY(binding.tvTaskLibrary, 0, -30, 80),
                translationY(binding.tvStandardTask, 0, -30, 130),
                translationY(binding.tvInstepTask, 0, -30, 130),
                translationY(binding.tvAITask, 0, -30, 130)
        );
        set.start();
    }

    /**
     * @param delayTime 延迟时间
     */
    private static ObjectAnimator translationY(View view, float from, float to, long delayTime) {
        // Animates the view's translationY over 4000 ms after the given delay; the interpolator
        // sets the position within from..to over time.
        ObjectAnimator downY = ObjectAnimator.ofFloat(view, "translationY", from, to);
        downY.setInterpolator(new MovementInterpolator(0.2f));
        downY.setStartDelay(delayTime);
        downY.setDuration(4000);
        return downY;
    }

    /**
     * A decaying exponential times a sine. With factor 0.2, input 0 gives sin(0.75π) ≈ 0.707, so a
     * 0 to -30 move starts near -21.2. The sine repeats every 2/15 of the run, about 533 ms of
     * 4000, and 6^(-10·input) damps it, so the view settles at 'from'.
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
