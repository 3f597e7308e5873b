/*
 * Stand-in for the magicshow camera view (a device; not served by any registry): a plain
 * GLSurfaceView with no camera behind it. Its engine's photos are solid pictures of the view's size.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MagicCameraView2 extends GLSurfaceView {
    private final g.e.a.g.a.a engine = new g.e.a.g.a.a(this);
    private float ratio;
    private g.e.a.f.a.c takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
    }

    public g.e.a.g.a.a getCameraEngine2() {
        return engine;
    }

    /** Switches between the front and back camera. */
    public void n() {
        engine.switchCamera();
    }

    /** Height to width of the preview. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    public void setTakePhotoListener(g.e.a.f.a.c listener) {
        this.takePhotoListener = listener;
    }

    public g.e.a.f.a.c getTakePhotoListener() {
        return takePhotoListener;
    }
}
