/*
 * Stand-in for the pickmedialib media picker (not served by any registry): a picker request.
 */
package com.quexin.pickmedialib;

public class n {
    String mimeType = "*/*";
    int maxCount = 1;

    /** Images only. */
    public n q() {
        mimeType = "image/*";
        return this;
    }

    /** How many items may be picked. */
    public n r(int count) {
        maxCount = count;
        return this;
    }
}
