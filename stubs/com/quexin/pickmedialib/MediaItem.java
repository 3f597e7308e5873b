/*
 * Stand-in for the pickmedialib media picker (not served by any registry): one picked item.
 */
package com.quexin.pickmedialib;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaItem {
    private final Context context;
    private final Uri uri;

    MediaItem(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * A path that can be read as a file: a content:// item is copied into the cache first. Null
     * when the item cannot be read.
     */
    public String getPath() {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
