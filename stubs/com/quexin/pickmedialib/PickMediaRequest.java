/*
 * Stand-in for the pickmedialib media picker (not served by any registry): a picker request.
 */
package com.quexin.pickmedialib;

public class PickMediaRequest {
    String mimeType = "*/*";
    int maxCount = 1;

    /** Images only. */
    public PickMediaRequest imagesOnly() {
        mimeType = "image/*";
        return this;
    }

    /** How many items may be picked. */
    public PickMediaRequest maxCount(int count) {
        maxCount = count;
        return this;
    }
}
