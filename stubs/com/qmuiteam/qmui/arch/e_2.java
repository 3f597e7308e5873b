/*
 * Stand-in for QMUI's arch module (not served by any registry): its swipe-back manager, which keeps
 * the application it was started with. No screen here swipes back.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class e_2 {
    private static Application application;

    public static void d(Application app) {
        application = app;
    }
}
