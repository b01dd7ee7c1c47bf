// Stand-in for the RD SDK's com.rd.xpk.editor.modal.T (a transition between two media).
package com.rd.xpk.editor.modal;

public abstract class T extends M {
    protected final VisualM from;
    protected final VisualM to;

    protected T(VisualM from, VisualM to, int duration) {
        this.from = from;
        this.to = to;
        intrinsicDuration = duration;
    }
}
