// Stand-in for the RD SDK's com.rd.xpk.editor.modal.MGroup (media shown together as one).
package com.rd.xpk.editor.modal;

import java.util.ArrayList;
import java.util.List;

public class MGroup extends VisualM {
    private final List<VisualM> children = new ArrayList<>();
    private boolean repeat = true;
    private boolean mergeMediaLoad;
    private float disAspectRatio;
    private String tag;

    public MGroup() {
    }

    public MGroup(int intrinsicDuration) {
        this.intrinsicDuration = intrinsicDuration;
    }

    public MGroup(List<? extends VisualM> list) {
        if (list != null) {
            for (VisualM m : list) {
                addChild(m);
            }
        }
    }

    public MGroup addChild(VisualM child) {
        if (child != null && !children.contains(child)) {
            children.add(child);
            child.setParentGroup(this);
        }
        return this;
    }

    public boolean removeChild(VisualM child) {
        if (children.remove(child)) {
            child.setParentGroup(null);
            return true;
        }
        return false;
    }

    public void clear() {
        for (VisualM m : children) {
            m.setParentGroup(null);
        }
        children.clear();
    }

    public int getChildCount() {
        return children.size();
    }

    public List<VisualM> getChildren() {
        return new ArrayList<>(children);
    }

    public MGroup enableRepeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }

    public MGroup enableMergeMediaLoad(boolean merge) {
        mergeMediaLoad = merge;
        return this;
    }

    public void setDisAspectRatio(float ratio) {
        disAspectRatio = ratio;
    }

    @Override
    public float getDisAspectRatio(float defaultValue) {
        return disAspectRatio > 0 ? disAspectRatio : defaultValue;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void recycle() {
        for (VisualM m : children) {
            m.recycle();
        }
        super.recycle();
    }
}
