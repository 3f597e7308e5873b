/*
 * Stand-in for LitePal (not served by any registry): keeps the context its database would use.
 * Nothing in the app stores rows.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
