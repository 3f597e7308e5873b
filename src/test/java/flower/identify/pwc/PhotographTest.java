/*
 * Robolectric checks of RecognitionPhotographActivity. With camera and storage granted, a
 * MagicCameraView2 fills the container, the flash and switch buttons interact, and the shutter
 * saves a file and starts RecognitionActivity with its path. Saving runs off the main thread, so
 * the test waits for the started Intent. Without the permissions the screen shows an empty view
 * that links to the app's settings; after the grant and a stop/restart cycle, the camera appears.
 */
package flower.identify.pwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.zero.magicshow.core.widget.MagicCameraView2;

import flower.identify.pwc.activty.RecognitionActivity;
import flower.identify.pwc.activty.RecognitionPhotographActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotographTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    /**
     * XXPermissions.isGranted asks ContextCompat.checkSelfPermission, so permissions granted on
     * the shadow application count as granted.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aTakenPhotoIsSavedAndRecognised() throws Exception {
        grant();
        RecognitionPhotographActivity activity = Robolectric.buildActivity(RecognitionPhotographActivity.class).setup().get();
        // Runs the posted work that puts the camera view into the container.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.camera_container);
        assertTrue(container.getChildAt(0) instanceof MagicCameraView2);

        View flash = activity.findViewById(R.id.qib_flash);
        flash.performClick();
        assertTrue(flash.isSelected());
        activity.findViewById(R.id.qib_switch).performClick();
        // Switching camera clears the flash selection, so the flash is always off right after a
        // switch.
        assertFalse(flash.isSelected());

        activity.findViewById(R.id.qib_photograph).performClick();
        // peek leaves the Intent queued, so the next line still receives it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent recognition = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognitionActivity.class.getName(), recognition.getComponent().getClassName());
        assertEquals("拍照识别", recognition.getStringExtra("Title"));
        String path = recognition.getStringExtra("PicturePath");
        // The photo must be saved under the app's save path and be non-empty.
        assertTrue(path.startsWith(App.getInstance().getSavePath()));
        assertTrue(new File(path).length() > 0);
        // The shutter is usable again after a capture, so a second photo can be taken.
        assertTrue(activity.findViewById(R.id.qib_photograph).isClickable());

        activity.findViewById(R.id.tv_album).performClick();
        // The album route reuses the shared picker helper and must keep this screen's title.
        Intent picked = RecognitionTest.pick(activity, RecognitionTest.picture());
        assertEquals("拍照识别", picked.getStringExtra("Title"));
    }

    @Test
    public void withoutPermissionsItOffersTheSettingsAndStartsTheCameraOnReturn() {
        // No grant call here, so Robolectric reports both permissions as denied.
        ActivityController<RecognitionPhotographActivity> controller = Robolectric.buildActivity(RecognitionPhotographActivity.class).setup();
        RecognitionPhotographActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View empty = activity.findViewById(R.id.empty_view);
        assertTrue(TestServer.text(empty).contains("未授予相机权限及储存权限，无法使用"));
        TestServer.withText(empty, "去授权").performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Without permissions no camera view is added.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.camera_container)).getChildCount());
        // Taps the shutter with no camera; the final assertion proves it stays clickable.
        activity.findViewById(R.id.qib_photograph).performClick();

        grant();
        // Going through the whole lifecycle makes the activity check the permissions again on its
        // return; empty still refers to the same view, so its visibility can be checked.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FrameLayout) activity.findViewById(R.id.camera_container)).getChildAt(0) instanceof MagicCameraView2);
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue("a shutter tap with no camera leaves the shutter usable", activity.findViewById(R.id.qib_photograph).isClickable());
    }
}
