/*
 * Stand-in for the pickmedialib media picker (not served by any registry): file checks.
 */
package com.quexin.pickmedialib;

import java.io.File;

public class h_2 {

    /** Whether something exists at path. */
    public static boolean b(String path) {
        return new File(path).exists();
    }
}
