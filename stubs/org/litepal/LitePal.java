/*
 * Stand-in for LitePal (not served by any registry): its start. Nothing in the app stores rows,
 * so no database is opened.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
    }
}
