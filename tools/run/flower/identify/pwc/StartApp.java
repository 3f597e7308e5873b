/*
 * Walks the app through its first screens under Robolectric. show builds each activity from an
 * intent, runs it through setup, drains the main looper and hands its window to screen, which
 * draws it into a bitmap and writes a numbered PNG. The shots counter is shared by every screen
 * call, so the file numbers follow the order the screens were reached. Each later activity comes
 * from the intent that the one before it started, read through that activity's shadow.
 */
package flower.identify.pwc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's driver (tools/start.sh runs it): starts the manifest's launcher activity in
 * Robolectric as a new user would, agrees to the consent dialog, waits through the launch screen
 * and its splash, and prints each screen it reaches, with a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = show(launch);
        // getLatestDialog gives the dialog shown most recently; the cast or the message lookup
        // throws if setup showed none or showed another kind.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        screen("consent dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText(), dialog.getWindow().getDecorView());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, so the next activity's start is recorded before
        // getNextStartedActivity is asked for it.
        idle();
        Activity launcher = show(shadowOf(start).getNextStartedActivity());
        boolean splashShown = false;
        Intent next = null;
        // At most 300 passes, each sleeping 50 ms of real time and moving the looper clock 100 ms:
        // about 15 s of real time and 30 s of looper time before giving up.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View splash = launcher.findViewById(R.id.splash_container);
            // The flag takes the splash picture once, on the first pass where it is visible; if it
            // is never visible, no picture is taken and the run goes on.
            if (!splashShown && splash.getVisibility() == View.VISIBLE) {
                splashShown = true;
                screen("LauncherActivity with the splash", launcher.getWindow().getDecorView());
            }
            next = shadowOf(launcher).getNextStartedActivity();
        }
        // An exhausted loop leaves next null, which fails the test here.
        if (next == null) throw new AssertionError("LauncherActivity did not go on to MainActivity");
        Activity main = show(next);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(tabs.getTab(i).getText());
        }
        System.out.println("MainActivity tabs: " + names);
    }

    private Activity show(Intent intent) throws IOException, ClassNotFoundException {
        // Needs an intent with an explicit component; getComponent is null otherwise and this
        // throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        screen(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void screen(String name, View root) throws IOException {
        // Math.max(1, ...) keeps a view that is not yet laid out from asking createBitmap for a
        // zero size, which it rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Pre-increment numbers the first screen 1.png, and an earlier run's files with the same
        // numbers are overwritten.
        File file = new File("target/screens", ++shots + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + ": " + name + " -> " + file);
    }
}
