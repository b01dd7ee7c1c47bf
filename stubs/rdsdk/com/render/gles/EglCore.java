// Stand-in for com.render.gles.EglCore (grafika-style EGL display/context holder bundled with the RD recorder): no GL here.
package com.render.gles;

import android.opengl.EGLContext;

public class EglCore {
    public static final int FLAG_RECORDABLE = 0x01;
    public static final int FLAG_TRY_GLES3 = 0x02;
    private final EGLContext sharedContext;
    private boolean released;

    public EglCore(EGLContext sharedContext, int flags) {
        this.sharedContext = sharedContext;
    }

    public EGLContext getSharedContext() {
        return sharedContext;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
