/*
 * Stand-in for QMUI's arch module (not served by any registry): its swipe-back manager's start.
 * No screen here swipes back, so there is nothing to keep.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    public static void init(Application app) {
    }
}
