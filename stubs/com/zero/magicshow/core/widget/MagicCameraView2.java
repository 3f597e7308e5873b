/*
 * Stand-in for the magicshow camera view (a device; not served by any registry): a plain
 * GLSurfaceView with no camera behind it. Its engine's photos are solid pictures of the view's size.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.zero.magicshow.common.iface.TakePhotoListener;
import com.zero.magicshow.core.camera.CameraEngine;

public class MagicCameraView2 extends GLSurfaceView {
    private final CameraEngine engine = new CameraEngine(this);
    private float ratio;
    private TakePhotoListener takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
    }

    public CameraEngine getCameraEngine2() {
        return engine;
    }

    /** Switches between the front and back camera. */
    public void switchCamera() {
        engine.switchCamera();
    }

    /** Height to width of the preview. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public TakePhotoListener getTakePhotoListener() {
        return takePhotoListener;
    }
}
