/*
 * Stand-in for QMUI's arch module (not served by any registry): its swipe-back manager's start.
 * No screen here swipes back, so there is nothing to keep.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class e_2 {
    public static void d(Application app) {
    }
}
