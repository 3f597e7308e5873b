/*
 * Stand-in for the magicshow camera library (not served by any registry): the context it works in.
 */
package g.e.a.f.b;

import android.content.Context;

public class a {
    public static Context a;
}
