/*
 * Plays entry animations on RecyclerView items as each holder is bound, using a pluggable provider
 * that builds the Animator objects for one holder. The caller picks a built-in provider by type
 * constant or supplies its own, then calls supportPlayAnimators for each holder. Each animator
 * gets the shared interpolator and duration before it starts. The last animated layout position is
 * remembered, so in first-only mode an item is animated only when its position is past every
 * position already animated.
 */
package com.quanevik.appshelf.v7.encapsulation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 描述：提供RecyclerView第一屏显示动画的支持，有多种类型动画可以选择
 */

public class RecyclerViewLoadAnimatorSupporter {

    /**
     * Animate a holder only when its layout position is greater than the last animated one, so
     * scrolling back up does not replay animations.
     */
    public static final int ANIMATION_FIRST_ONLY = 0;
    /**
     * Animate on every call, regardless of position.
     */
    public static final int ANIMATION_ALWAYS = 1;
    private AnimatorProvider mProvider;
    private Interpolator mInterpolator = new LinearInterpolator();
    private int mDuration = 300;
    /**
     * -1 means nothing has been animated yet, so position 0 counts as new.
     */
    private int mLastPosition = -1;
    private int mAnimationMode = ANIMATION_FIRST_ONLY;

    public void setAnimatorProvider(@SupportAnimatorType int supportAnimatorType) {
        // Any value not matched, including AnimatorProvider.ALPHA, falls through to the fade-in
        // provider.
        switch (supportAnimatorType) {
            case AnimatorProvider.SLIDE_IN_LEFT:
                mProvider = new SlideInLeftAnimatorProvider();
                break;
            case AnimatorProvider.SLIDE_IN_RIGHT:
                mProvider = new SlideInRightAnimatorProvider();
                break;
            case AnimatorProvider.SLIDE_IN_BOTTOM:
                mProvider = new SlideInBottomAnimatorProvider();
                break;
            case AnimatorProvider.SCALE_IN:
                mProvider = new ScaleInAnimatorProvider();
                break;
            default:
                mProvider = new AlphaAnimatorProvider();
        }
    }

    public void setAnimatorProvider(AnimatorProvider provider) {
        mProvider = provider;
    }

    public void setLastPosition(int position) {
        mLastPosition = position;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * 设置动画模式,请参看 {@link #ANIMATION_FIRST_ONLY } and {@link #ANIMATION_ALWAYS}
     *
     * @param animationMode
     */
    public void setAnimationMode(int animationMode) {
        mAnimationMode = animationMode;
        // Values outside 0 and 1 fall back to first-only; for example 5 becomes
        // ANIMATION_FIRST_ONLY.
        if (mAnimationMode > 1 || mAnimationMode < 0) {
            mAnimationMode = ANIMATION_FIRST_ONLY;
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        // A null interpolator is ignored, keeping the current one, which is linear by default.
        if (interpolator != null) {
            mInterpolator = interpolator;
        }
    }

    /**
     * 将动画效果支持到指定的ViewHolder中
     *
     * @param holder
     */
    public void supportPlayAnimators(RecyclerView.ViewHolder holder) {
        // With no provider nothing is animated, and the position is not tracked either.
        if (mProvider != null) {
            // Example in first-only mode: with last position 7, binding position 8 animates and
            // stores 8, while rebinding position 3 on a scroll up does nothing.
            if (mAnimationMode == ANIMATION_ALWAYS
                    || holder.getLayoutPosition() > mLastPosition) {
                Animator[] animators = mProvider.getAnimators(holder);
                if (animators != null) {
                    for (Animator animator : animators) {
                        animator.setInterpolator(mInterpolator);
                        animator.setDuration(mDuration)
                                .start();
                    }
                }
                // Stored in always mode too, so switching back to first-only continues from the
                // most recently animated position.
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * Builds the animators for one holder; the int constants are the selectors accepted by
     * setAnimatorProvider(int).
     */
    public interface AnimatorProvider {
        int ALPHA = 0;
        int SLIDE_IN_BOTTOM = 2;
        int SLIDE_IN_LEFT = 3;
        int SLIDE_IN_RIGHT = 4;
        int SCALE_IN = 1;

        Animator[] getAnimators(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * 透明动画
     */
    public static class AlphaAnimatorProvider implements AnimatorProvider {

        private static final float DEFAULT_ALPHA_FROM = 0f;
        private final float mFrom;

        public AlphaAnimatorProvider() {
            this(DEFAULT_ALPHA_FROM);
        }

        public AlphaAnimatorProvider(float from) {
            this.mFrom = from;
        }

        @Override
        public Animator[] getAnimators(RecyclerView.ViewHolder viewHolder) {
            // Fades the item view's alpha from mFrom, 0 by default, up to fully opaque.
            return new Animator[]{
                    ObjectAnimator.ofFloat(viewHolder.itemView, "alpha", mFrom, 1f)
            };
        }
    }

    /**
     * 底部移入
     */
    public static class SlideInBottomAnimatorProvider implements AnimatorProvider {
        @Override
        public Animator[] getAnimators(RecyclerView.ViewHolder viewHolder) {
            // Starts one measured item height below its place and slides up to translation 0.
            return new Animator[]{
                    ObjectAnimator.ofFloat(viewHolder.itemView, "translationY", viewHolder.itemView.getMeasuredHeight(), 0)
            };
        }
    }

    /**
     * 左侧移入
     */
    public static class SlideInLeftAnimatorProvider implements AnimatorProvider {
        @Override
        public Animator[] getAnimators(RecyclerView.ViewHolder viewHolder) {
            // Starts shifted left by the width of the item's root view and slides back to
            // translation 0.
            return new Animator[]{
                    ObjectAnimator.ofFloat(viewHolder.itemView, "translationX", -viewHolder.itemView.getRootView().getWidth(), 0)
            };
        }
    }

    /**
     * 右侧移入
     */
    public static class SlideInRightAnimatorProvider implements AnimatorProvider {
        @Override
        public Animator[] getAnimators(RecyclerView.ViewHolder viewHolder) {
            View itemView = viewHolder.itemView;
            // Mirror of the left slide: starts shifted right by the root view's width.
            return new Animator[]{
                    ObjectAnimator.ofFloat(itemView, "translationX", itemView.getRootView().getWidth(), 0)
            };
        }
    }

    /**
     * 缩放移入
     */
    public static class ScaleInAnimatorProvider implements AnimatorProvider {

        private static final float DEFAULT_SCALE_FROM = 0.5f;
        private final float mFrom;

        public ScaleInAnimatorProvider() {
            this(DEFAULT_SCALE_FROM);
        }

        public ScaleInAnimatorProvider(float from) {
            this.mFrom = from;
        }

        @Override
        public Animator[] getAnimators(RecyclerView.ViewHolder viewHolder) {
            // Both axes scale from mFrom, 0.5 by default, to full size as two separate animators,
            // which the caller starts one after the other.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", mFrom, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", mFrom, 1f);
            return new ObjectAnimator[]{scaleX, scaleY};
        }
    }

    public @interface SupportAnimatorType {
    }

}
