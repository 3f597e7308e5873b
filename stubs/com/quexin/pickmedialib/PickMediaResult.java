/*
 * Stand-in for the pickmedialib media picker (not served by any registry): what a pick returned.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final List<MediaItem> items;

    PickMediaResult(List<MediaItem> items) {
        this.items = items;
    }

    /** Whether anything was picked. */
    public boolean hasMedia() {
        return !items.isEmpty();
    }

    /** The picked items. */
    public List<MediaItem> getMediaList() {
        return items;
    }

    /** The first picked item. */
    public MediaItem getFirstMedia() {
        return items.get(0);
    }
}
