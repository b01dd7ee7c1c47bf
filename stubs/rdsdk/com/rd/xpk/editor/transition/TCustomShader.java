// Stand-in for the RD SDK's com.rd.xpk.editor.transition.TCustomShader (a transition drawn by a shader filter).
package com.rd.xpk.editor.transition;

import com.rd.xpk.editor.modal.MGroup;
import com.rd.xpk.editor.modal.T;
import com.rd.xpk.editor.modal.VisualM;

public class TCustomShader extends T {
    private final int filterId;
    private final VisualM.Builder builder;

    public TCustomShader(MGroup from, MGroup to, int filterId, VisualM.Builder builder, int duration) {
        super(from, to, duration);
        this.filterId = filterId;
        this.builder = builder;
    }

    public int getFilterId() {
        return filterId;
    }
}
