/*
 * Turns a list of timed clip animations into one rendering model group. Each ClipAnimation holds a
 * rectangle, a caption, a timeline start and duration, and an optional list of FrameTransition
 * keyframes, each spanning a start and an end ClipFrame. toModel walks the animations in the order
 * they were added and builds one SEO per animation. It configures the SEO as a fade or a move when
 * the keyframes match one of those patterns, sets its timeline range, and wraps all of them in an
 * MGroup. ClipFrame converts centre-based coordinates into a Rect, shifting by the pivot size
 * where bounds allow.
 */
package com.rd.vecore.models.clip;

import android.graphics.Rect;

import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.SEO;
import com.rd.xpk.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

class TimelineClip {


    /**
     * Stored and returned only; toModel does not read it.
     */
    private int repeatCount = 1;// 重复次数
    private ArrayList<ClipAnimation> animations;
    /**
     * Starts at 0, and addAnimation can only lower it through Math.min, so it stays 0 unless an
     * animation with a negative start is added; only toString reads it.
     */
    private int beginTime;
    private int duration;


    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }



    /**
     * Animations must be added before toModel is called; the order of addition becomes the order
     * of SEOs in the group.
     */
    public void addAnimation(ClipAnimation animation) {
        beginTime = Math.min(beginTime, animation.start);
        getAnimations().add(animation);
    }

    /**
     * Lazy creation means toModel on a clip with no animations returns an empty group instead of
     * failing.
     */
    private List<ClipAnimation> getAnimations() {
        if (animations == null)
            animations = new ArrayList<>();
        return animations;
    }


    @Override
    public String toString() {
        return "ThemeTitlesInfo [begintime=" + beginTime +
                ", duration=" + duration + "]";
    }


    public M toModel() {
        ArrayList<VisualM> list = new ArrayList<>();
        for (ClipAnimation animation : getAnimations()) {
            SEO seo = new SEO(animation.getCaption(), animation.getWidth(), animation.getHeight());
            seo.setIntrinsicDuration(animation.duration);
            seo.setBlendOneMode(true);
            // Animations without keyframes keep the default SEO setup and only receive a timeline
            // range below.
            if (animation.getKeyframes() != null) {
                if (animation.isFadeInOut()) {
                    // Fade lengths come from transition 0 (fade-in) and transition 2 (fade-out);
                    // isFadeInOut has already required exactly three transitions, so both indexes
                    // are in range.
                    seo.setFadeInOut(animation.getKeyframes().get(0).getDuration(), animation.getKeyframes().get(2).getDuration());
                    // Both show rectangles come from keyframe 0 in pivot-offset form; getRect
                    // returns each frame's reused Rect, so the values are read while still
                    // current.
                    seo.setShowRectangle(animation.getKeyframes().get(0).getStart().getRect(true), animation.getKeyframes().get(0).getEnd().getRect(true), animation.getWidth(), animation.getHeight());
                    // The clip rectangle spans the full animation width and height from the
                    // origin.
                    seo.setClipRectangle(new Rect(0, 0, animation.getWidth(), animation.getHeight()), null);
                } else if (animation.isMoveAnimation()) {
                    seo.setAnimationType(M.Animation.MO_ANIMATION_TYPE_MOVE);
                    seo.setShowRectangle(animation.getKeyframes().get(0).getStart().getRect(true), animation.getKeyframes().get(0).getEnd().getRect(true), animation.getWidth(), animation.getHeight());
                    seo.setClipRectangle(new Rect(0, 0, animation.getWidth(), animation.getHeight()), null);
                }
            }
            // For example, start 500 and duration 2000 give the range 500 to 2500, in the same
            // unit as those fields.
            seo.setTimelineRange(animation.start, animation.start + animation.duration);
            list.add(seo);
        }
        MGroup group = new MGroup(list);
        return group;
    }

    /**
     * One animation state: position, size, a pivot size used for offsetting, and alpha and scale
     * values; isFadeInOut compares alpha against 0 and 1.
     */
    public static class ClipFrame {
        public int x;
        public int y;
        /**
         * Reused by getRect, so each call overwrites and returns the same Rect instance; a caller
         * keeping it will see later changes.
         */
        private Rect rect = new Rect();

        public int width;
        /**
         * 高度
         */
        public int height;

        public int pivotWidth;

        public int pivotHeight;

        public int alpha;
        public int scale;


        /**
         * Compares only position and size; frames differing only in pivot, alpha or scale count as
         * the same. This is why an alpha fade still counts as static.
         */
        public boolean isSameRect(ClipFrame clipFrame) {
            return x == clipFrame.x && y == clipFrame.y
                    && width == clipFrame.width && height == clipFrame.height;
        }

        public Rect getRect(boolean isOffsetPivot) {
            fillRect(isOffsetPivot, rect);
            return rect;
        }

        public void fillRect(boolean isOffsetPivot, Rect rect) {
            // With pivot offset, x and y are the centre, and each axis moves to the pivot-based
            // corner only if that corner is not below the ClipBounds minimum. Example: x=100,
            // width=40, pivotWidth=60 gives left 80, then 70 if ClipBounds.minX is at most 70, and
            // right 110.
            if (isOffsetPivot) {

                // Integer division truncates: a width of 41 subtracts 20.
                rect.left = x - width / 2;
                rect.top = y - height / 2;
                int nLeft = x - pivotWidth / 2;
                int nTop = y - pivotHeight / 2;
                if (nTop >= ClipBounds.minY) {
                    rect.top = nTop;
                }
                if (nLeft >= ClipBounds.minX) {
                    rect.left = nLeft;
                }
                // Right and bottom add the frame size, not the pivot size, so the rectangle keeps
                // its width and height even when shifted.
                rect.right = rect.left + width;
                rect.bottom = rect.top + height;
            } else {
                // Without offset, x and y are the top-left corner.
                rect.set(x, y, x + width, y + height);
            }
        }

        @Override
        public String toString() {
            return String.format("AnimationParam [%d,%d,%d,%d],[a:%d,s:%d]", x, y, width, height, alpha, scale);
        }
    }

    /**
     * One keyframe segment that moves from the start frame to the end frame over duration,
     * beginning at begin.
     */
    public static class FrameTransition {
        public int begin;

        public int duration;

        @Override
        public String toString() {
            return String.format("AnimationsInfo [b:%d,d:%d],start:%s,end:%s", begin, duration, start, end);
        }

        private ClipFrame start;

        private ClipFrame end;


        /**
         * Needs both frames set; a null start or end throws NullPointerException.
         */
        public boolean isStatic() {
            return start.isSameRect(end);
        }


        public void setBegin(int begin) {
            this.begin = begin;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public ClipFrame getStart() {
            return start;
        }

        public void setStart(ClipFrame start) {
            this.start = start;
        }

        public ClipFrame getEnd() {
            return end;
        }

        public void setEnd(ClipFrame end) {
            this.end = end;
        }

        /**
         * Resizes only the frames that are set and leaves their positions untouched.
         */
        public void setSize(int width, int height) {
            if (getStart() != null) {
                getStart().width = width;
                getStart().height = height;
            }
            if (getEnd() != null) {
                getEnd().width = width;
                getEnd().height = height;
            }
        }

    }

    /**
     * One captioned item on the timeline, with its rectangle, source, start, duration and optional
     * keyframes.
     */
    public static class ClipAnimation {


        private int x;

        private int y;
        private int width;
        private int height;
        private int duration;
        private String path;
        private String title;
        private int sourceType;
        private String caption;
        private int start;

        private List<FrameTransition> keyframes;

        public void setStart(int start) {
            this.start = start;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSource(String path, int sourceType) {
            this.path = path;
            this.sourceType = sourceType;

        }


        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public List<FrameTransition> getKeyframes() {
            return keyframes;
        }

        public void setKeyframes(List<FrameTransition> keyframes) {
            this.keyframes = keyframes;
        }

        /**
         * True only for exactly three static transitions sharing one start rectangle, with alpha
         * going from 0 to 1 in the first and from 1 to 0 in the third. The middle transition's
         * alpha is not checked. Null keyframes, or any count other than three, give false.
         */
        public boolean isFadeInOut() {
            boolean isFadeInOut = getKeyframes() != null && getKeyframes().size() >= 3;
            if (isFadeInOut) {
                isFadeInOut = getKeyframes().size() == 3;
                if (isFadeInOut) {
                    boolean isS = getKeyframes().get(0).isStatic() && getKeyframes().get(1).isStatic() && getKeyframes().get(2).isStatic();
                    isFadeInOut = isS && getKeyframes().get(0).getStart().isSameRect(getKeyframes().get(1).getStart()) &&
                            getKeyframes().get(0).getStart().isSameRect(getKeyframes().get(2).getStart());
                    isFadeInOut = isFadeInOut && getKeyframes().get(0).getStart().alpha == 0 && getKeyframes().get(0).getEnd().alpha == 1
                            && getKeyframes().get(2).getStart().alpha == 1 && getKeyframes().get(2).getEnd().alpha == 0;
                }
            }
            return isFadeInOut;
        }

        public boolean isMoveAnimation() {
            // Any moving first transition qualifies, whatever the later transitions or the alpha
            // values are.
            return getKeyframes() != null && getKeyframes().size() >= 1 && (!getKeyframes().get(0).isStatic());
        }


        /**
         * With isOffsetPivot, the centre is converted to the top-left corner: x=100 and width=40
         * store x=80, using integer halving.
         */
        public void setRect(int x, int y, int width, int height, boolean isOffsetPivot) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            if (isOffsetPivot) {
                this.x -= this.width / 2;
                this.y -= this.height / 2;
            }
        }

        @Override
        public String toString() {
            return String.format("TitleInfo title:\"%s\"(%s,%d),[%d,%d,%d,%d],anim%s", title, path, sourceType, x, y, width, height, getKeyframes());
        }
    }

}
