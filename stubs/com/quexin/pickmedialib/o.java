/*
 * Stand-in for the pickmedialib media picker (not served by any registry): what a pick returned.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class o {
    private final List<j_2> items;

    o(List<j_2> items) {
        this.items = items;
    }

    /** Whether anything was picked. */
    public boolean d() {
        return !items.isEmpty();
    }

    /** The picked items. */
    public List<j_2> c() {
        return items;
    }

    /** The first picked item. */
    public j_2 b() {
        return items.get(0);
    }
}
