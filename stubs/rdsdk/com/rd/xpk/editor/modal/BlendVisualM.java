// Stand-in for the RD SDK's com.rd.xpk.editor.modal.BlendVisualM (a group blended onto the picture below).
package com.rd.xpk.editor.modal;

public class BlendVisualM extends MGroup {
    private final int blendType;
    private int sourceFilterType;
    private Builder sourceFilter;

    public BlendVisualM(int blendType, MGroup source) {
        this.blendType = blendType;
        if (source != null) {
            addChild(source);
        }
    }

    public void setBlendSourceFilterType(int filterType, Builder builder) {
        sourceFilterType = filterType;
        sourceFilter = builder;
    }
}
