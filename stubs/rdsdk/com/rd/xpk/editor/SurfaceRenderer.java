// Stand-in for the RD SDK's com.rd.xpk.editor.SurfaceRenderer (GL renderer of the preview): only
// clears the surface to the background colour; the native editor draws nothing here.
package com.rd.xpk.editor;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceRenderer implements GLSurfaceView.Renderer {
    public interface InfoListener {
        void onInfo(SurfaceRenderer surfaceRenderer, int state, int extra, Object obj);
    }

    private final GLSurfaceView view;
    private InfoListener infoListener;
    private float aspectRatio;
    private int backgroundColor = Color.BLACK;
    private boolean clearFirst;
    private int layoutMode;

    public SurfaceRenderer(GLSurfaceView view) {
        this.view = view;
    }

    public void setOnInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBackgrandColor(int color) {
        backgroundColor = color;
    }

    public boolean isClearFirst() {
        return clearFirst;
    }

    public void setClearFirst(boolean clearFirst) {
        this.clearFirst = clearFirst;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public void release() {
        infoListener = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(Color.red(backgroundColor) / 255f, Color.green(backgroundColor) / 255f,
                Color.blue(backgroundColor) / 255f, Color.alpha(backgroundColor) / 255f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
