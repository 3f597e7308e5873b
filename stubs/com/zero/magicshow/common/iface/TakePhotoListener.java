/*
 * Stand-in for the magicshow camera library (not served by any registry): receives a taken photo.
 */
package com.zero.magicshow.common.iface;

import android.graphics.Bitmap;

public interface TakePhotoListener {
    void onTakePhoto(Bitmap bitmap);
}
