/*
 * Stand-in for the magicshow camera engine (a device; not served by any registry): flash and
 * camera state, focus that completes at once, and photos that are solid pictures of the preview's
 * size, coloured by the camera in use.
 */
package com.zero.magicshow.core.camera;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zero.magicshow.core.widget.MagicCameraView2;

public class CameraEngine {
    private final MagicCameraView2 view;
    private boolean flashOn;
    private boolean frontCamera;

    public interface FocusCallback {
        /** Focus has finished. */
        void onFocusEnd();
    }

    public CameraEngine(MagicCameraView2 view) {
        this.view = view;
    }

    /** Turns the flash on or off and returns its new state; the front camera has none. */
    public boolean setFlashOn(boolean on) {
        flashOn = on && !frontCamera;
        return flashOn;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        flashOn = false;
    }

    /** Takes a photo and hands it to the view's listener. */
    public void takePhoto() {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : Math.round(width * (view.getRatio() > 0 ? view.getRatio() : 1f));
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(frontCamera ? Color.rgb(200, 170, 150) : Color.rgb(80, 150, 60));
        if (view.getTakePhotoListener() != null) {
            view.getTakePhotoListener().onTakePhoto(photo);
        }
    }

    /** Focuses on (x, y) within an area of width by height, then calls back. */
    public void focus(int width, int height, float x, float y, FocusCallback callback) {
        callback.onFocusEnd();
    }
}
