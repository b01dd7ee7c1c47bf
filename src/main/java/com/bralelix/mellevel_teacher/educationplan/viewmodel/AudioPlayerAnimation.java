/*
 * Cycles an ImageView's background through three voice-player drawables in 1.5 s passes, lasting
 * roughly the given number of seconds. The constructor configures the animator, startAnimation
 * runs it, and cancelAnimation ends it early.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.bralelix.mellevel_teacher.R;

/**
 * 类描述：音频播放动画Controller
 */

public class AudioPlayerAnimation {

    private ImageView imageView;
    private ObjectAnimator objectAnimator;

    public AudioPlayerAnimation(ImageView imageView, int duration) {
        this.imageView = imageView;
        objectAnimator = ObjectAnimator.ofInt(imageView, "backgroundResource", new int[]{R.drawable.icon_voice_player,
                R.drawable.icon_voice_player2, R.drawable.icon_voice_player3});
        //按进度选择图片的估值器
        objectAnimator.setEvaluator(new ImageEvaluate());
        objectAnimator.setDuration(1500);//一次展示的时间
        // Counts the passes after the first, using integer division. Duration 6 gives 6000 / 1500
        // = 4 repeats, which is five passes in 7.5 s; duration 1 gives 0, a single pass.
        objectAnimator.setRepeatCount(duration * 1000 / 1500);//执行的总次数 计算得出
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);//每次都从头开始执行

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                objectAnimator = null;
            }
        });

    }

    public void startAnimation() {
        objectAnimator.start();
    }

    public void cancelAnimation() {
        imageView.clearAnimation();
        if (objectAnimator != null) {
            // end() jumps to the final frame and fires the end listener, which clears
            // objectAnimator.
            objectAnimator.end();
        }
    }

    /**
     * Ignores the interpolated ints and picks a frame by progress: below 0.3333 the first image,
     * from 0.6666 the third, otherwise the second. For example, fraction 0.5 gives
     * icon_voice_player2.
     */
    class ImageEvaluate implements TypeEvaluator<Integer> {
        @Override
        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
            if (fraction < 0.3333) {
                return R.drawable.icon_voice_player;
            } else if (fraction >= 0.6666) {
                return R.drawable.icon_voice_player3;
            }
            return R.drawable.icon_voice_player2;
        }
    }
}
