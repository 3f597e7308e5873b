/*
 * Stand-in for the pickmedialib media picker (not served by any registry): file checks.
 */
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {

    /** Whether something exists at path. */
    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
