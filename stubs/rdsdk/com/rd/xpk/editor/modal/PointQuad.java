// Stand-in for the RD SDK's com.rd.xpk.editor.modal.PointQuad (four corners of a placed picture).
package com.rd.xpk.editor.modal;

import android.graphics.PointF;

public class PointQuad {
    public final PointF lt, rt, lb, rb;

    public PointQuad(PointF lt, PointF rt, PointF lb, PointF rb) {
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
    }
}
