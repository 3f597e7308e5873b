/*
 * Stand-in for XXPermissions (not served by any registry): permission checks and the app's
 * permission settings.
 */
package g.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class d_2 {
    /** The library's check mode, set once at start; this stand-in has only one. */
    public static void c(boolean mode) {
    }

    /** Whether permission is granted. */
    public static boolean b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's page in the system settings, where permissions are granted. */
    public static void d(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
