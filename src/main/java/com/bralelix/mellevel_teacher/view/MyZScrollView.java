/*
 * ScrollView that lets its first child be dragged past the top or bottom edge and springs it back
 * on release. onInterceptTouchEvent claims a gesture only for a mostly vertical drag beyond 10dp.
 * onTouchEvent then shifts the child by half the finger movement while the scroll sits at an edge,
 * saving the child's original bounds in normal. On ACTION_UP it animates the child back and
 * restores that layout. lastY is shared by both handlers, and while the return animation runs,
 * touches get only plain ScrollView handling.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.bralelix.mellevel_teacher.utils.Utils;

public class MyZScrollView extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Child bounds before the first displaced move; empty means the child is not displaced, which
     * isNeedAnimation tests.
     */
    private Rect normal = new Rect();
    private int lastY;
    private View childView;
    private int lastX;
    /**
     * False while the spring-back runs, so touches then skip the displacement logic.
     */
    private boolean isFinishAnimation = true;

    public MyZScrollView(Context context) {
        super(context);
    }

    public MyZScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyZScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // childView is assigned only here, so with no child present after inflation the bounce
        // stays off and events go straight to ScrollView.
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // 判断规则:
        // 当结束点距离起始点的距离大于10dp时拦截;
        // 当Y轴的移动距离大于X轴时,则认为是上下滑动.
        boolean isIntercept = false;

        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Super sees DOWN so ScrollView records the gesture start; its result is ignored
                // and false is returned.
                super.onInterceptTouchEvent(ev);
                lastX = currentX;
                downX = currentX;
                lastY = currentY;
                downY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the DOWN point, not the last move. If
                // Utils.dp2px(10) gives 20, a move 30 down and 5 across is intercepted, while 30
                // across and 25 down is not.
                int totalX = Math.abs(currentX - downX);
                int totalY = Math.abs(currentY - downY);

                if(totalX<totalY&&totalY>Utils.dp2px(10)){
                    isIntercept = true;
                }
                // Updating lastY here means that, once onTouchEvent takes over, its first dy is
                // measured from the last intercepted position.
                lastX = currentX;
                lastY = currentY;
                break;
            default:
                break;
        }

        // MOVE never calls super, so this rule replaces ScrollView's own interception rule.
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("TAG","scrollview的touchEvent");
        boolean consummed = false;

        // Custom handling is skipped when there is no child or while the spring-back animation
        // runs.
        if (childView != null&&isFinishAnimation) {
            int eventY = (int) ev.getY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = eventY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dy = eventY - lastY;
                    if (isNeedMove()) {
                        // Bounds are saved only on the first displaced move, so they hold the
                        // resting layout and not an already shifted one.
                        if(normal.isEmpty()){
                            normal.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                        }

                        // Shifting by half of dy gives the drag resistance: 40px of finger travel
                        // moves the child 20px.
                        childView.layout(childView.getLeft(), childView.getTop() + dy / 2, childView.getRight(), childView.getBottom() + dy / 2);
                    }

                    lastY = eventY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isNeedAnimation()) {
                        // The translation starts at 0 because the child is already laid out
                        // displaced. It ends at normal.bottom minus the current bottom, which
                        // draws the child back to rest: a child 60px below rest moves by -60.
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                0,
                                0,
                                0,
                                normal.bottom - childView.getBottom());
                        translateAnimation.setDuration(200);
                        childView.startAnimation(translateAnimation);
                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                isFinishAnimation = false;
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                isFinishAnimation = true;
                                childView.clearAnimation();
                                // After the animation the real layout is restored, and emptying
                                // normal lets the next edge drag record fresh bounds.
                                childView.layout(normal.left,  normal.top, normal.right, normal.bottom);
                                normal.setEmpty();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    break;
                default:
                    break;
            }

            // Every event still reaches ScrollView afterwards, so normal scrolling continues
            // alongside the displacement.
            consummed = super.onTouchEvent(ev);
        } else {
            consummed = super.onTouchEvent(ev);
        }
        return consummed;
    }

    /**
     * 判断是否需要回弹
     * @return
     */
    private boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    /**
     * 判断是否需要移动
     *
     * @return
     */
    private boolean isNeedMove() {
        int measuredHeight = childView.getMeasuredHeight();
        int height = getHeight();
        Log.e("TAG","measuredHeight = " + measuredHeight + ",height = " +height );
        Log.e("TAG", getMeasuredHeight() + "");
        Log.e("TAG", childView.getHeight() + "");


        // offset is the largest scroll distance. scrollY at or below 0 means the top, and at or
        // beyond offset the bottom. When the child is shorter than this view, offset is negative,
        // so every move counts as being at an edge.
        int offset = measuredHeight - height;
        int scrollY = getScrollY();

        if (scrollY <= 0||scrollY>=offset) {
            return true;
        }

        return false;
    }


}
