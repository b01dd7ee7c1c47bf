// Stand-in for the RD SDK's com.rd.vecore.graphics.Paint (same as android.graphics.Paint).
package com.rd.vecore.graphics;

public class Paint extends android.graphics.Paint {
    public Paint() {
    }

    public Paint(int flags) {
        super(flags);
    }
}
