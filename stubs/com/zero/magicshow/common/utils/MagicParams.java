/*
 * Stand-in for the magicshow camera library (not served by any registry): the context it works in.
 */
package com.zero.magicshow.common.utils;

import android.content.Context;

public class MagicParams {
    public static Context context;
}
