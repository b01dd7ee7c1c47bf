/*
 * Full-screen publish menu offering a dynamic post, a task and a notification, plus a cancel
 * button. The dynamic and task entries each open a nested dialog in this fragment's child fragment
 * manager, and the notification entry launches PublishNotificationActivity from the app's current
 * activity. The four entries slide in with staggered spring animations once init has wired the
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
import com.bralelix.mellevel_teacher.component.notification.activity.PublishNotificationActivity;
import com.bralelix.mellevel_teacher.databinding.DialogHomeIndexPublishBinding;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

public class HomeDialogPublishFragment extends BaseDialogFragment {

    private DialogHomeIndexPublishBinding binding;
    private HomeDialogPublishDynamicFragment dynamicFragment;//老师动态发布
    private HomeDialogPublishTaskFragment taskFragment; //老师任务发布


    @Override
    public int setContentView() {
        return R.layout.dialog_home_index_publish;
    }

    @Override
    public void init(ViewDataBinding dataBinding) {
        binding = (DialogHomeIndexPublishBinding) dataBinding;
        this.isFullScreen = true;
        operationView();
    }

    private final int PUBLISHVIDEO = 2000;
    private final int PUBLISHNOTIFICATION = 2003;
    private final int PUBLISHCODE=2000;



    /**
     * Returns the nested dialog created by the most recent dynamic tap; null until that entry is
     * first tapped.
     */
    public HomeDialogPublishDynamicFragment getDynamicFragment() {
        return dynamicFragment;
    }

    /**
     * Returns the nested dialog created by the most recent task tap; null until that entry is
     * first tapped.
     */
    public HomeDialogPublishTaskFragment getTaskFragment() {
        return taskFragment;
    }
    private void operationView() {

        RxViewEvent.rxEvent(binding.ivCancel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        //发布动态
        RxViewEvent.rxEvent(binding.llPublishDynamic, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each tap creates a new instance and overwrites the stored reference, so the
                // getter returns the latest one.
                dynamicFragment = new HomeDialogPublishDynamicFragment();
                if(dynamicFragment.isAdded()){
                    dismiss();
                }else{
                    dynamicFragment.show(getChildFragmentManager(), "dynamicFragment");
                }


            }
        });
        //发布任务
        RxViewEvent.rxEvent(binding.llPublish, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                taskFragment = new HomeDialogPublishTaskFragment();
                if(taskFragment.isAdded()){
                    dismiss();
                }else{
                    taskFragment.show(getChildFragmentManager(), "taskFragment");
                }

            }

        });
        RxViewEvent.rxEvent(binding.llPublishNotification, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // PUBLISHVIDEO (2000) is the code handed to launchPublish.
                PublishNotificationActivity.launchPublish(AppHook.get().currentActivity(), PUBLISHVIDEO);

            }
        });
        operationAnimation();
    }

    private void operationAnimation() {
        AnimatorSet set = new AnimatorSet();
        // Delays of 100, 140, 180 and 260 ms make the entries spring in one after another, in this
        // order, ending with the cancel button.
        set.playTogether(
                translationY(binding.llPublishDynamic, 0, -30, 100),
                translationY(binding.llPublish, 0, -30, 140),
                translationY(binding.llPublishNotification, 0, -30, 180),
                translationY(binding.ivCancel, 0, -30, 260)
        );
        set.start();
    }
    /**
     * @param delayTime 延迟时间
     */
    private static ObjectAnimator translationY(View view, float from, float to, long delayTime) {
        // Animates the view's translationY over 4000 ms after the given delay; the interpolator
        // decides how far along from..to the view is at each moment.
        ObjectAnimator downY = ObjectAnimator.ofFloat(view, "translationY", from, to);
        downY.setInterpolator(new MovementInterpolator(0.2f));
        downY.setStartDelay(delayTime);
        downY.setDuration(4000);
        return downY;
    }

    /**
     * A decaying exponential times a sine. With factor 0.2, input 0 gives sin(0.75π) ≈ 0.707, so a
     * 0 to -30 move starts near -21.2. The sine repeats every 2/15 of the run, about 533 ms of
     * 4000, and 6^(-10·input) shrinks it, so the view settles at 'from'.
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
