/*
 * Stand-in for the magicshow camera library (not served by any registry): receives a taken photo.
 */
package g.e.a.f.a;

import android.graphics.Bitmap;

public interface c {
    void a(Bitmap bitmap);
}
