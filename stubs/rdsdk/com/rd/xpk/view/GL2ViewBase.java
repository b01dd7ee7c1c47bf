// Stand-in for the RD SDK's com.rd.xpk.view.GL2ViewBase (GL surface view of the preview). The
// subclass sets up its renderer in initRenderer, which is called once the view is attached to a
// window, and only when the editor library is loaded (there is no GL on a JVM host).
package com.rd.xpk.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.rd.xpk.editor.utils.EditorLibrary;

public abstract class GL2ViewBase extends GLSurfaceView {
    private boolean rendererReady;

    public GL2ViewBase(Context context) {
        this(context, null);
    }

    public GL2ViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void initRenderer(boolean translucent, int depthFormat, int stencilFormat);

    public void setEGLConfigChooser(boolean translucent, int depth, int stencil) {
        if (translucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
            setEGLConfigChooser(8, 8, 8, 8, depth, stencil);
        } else {
            setEGLConfigChooser(5, 6, 5, 0, depth, stencil);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        if (!rendererReady && EditorLibrary.isLibraryLoaded()) {
            rendererReady = true;
            initRenderer(false, 16, 0);
        }
        super.onAttachedToWindow();
    }
}
