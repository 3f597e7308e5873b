/*
 * Robolectric checks of the plant recognition flow. A home tile opens the image picker, the picked
 * file is passed to RecognitionActivity, and the activity posts the picture to api/plantRecognize,
 * lists the results and opens BaikeActivity for a result that has a description. Three failures
 * each show their own tip: an empty result, an unreadable file and an HTTP error. A fifth
 * recognition is refused without any request. picture, recognize and pick are also used by
 * PhotographTest and OtherScreensTest.
 */
package flower.identify.pwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flower.identify.pwc.activty.BaikeActivity;
import flower.identify.pwc.activty.RecognitionActivity;
import flower.identify.pwc.activty.RecognitionPhotographActivity;
import flower.identify.pwc.ad.AdConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    /**
     * Two results, the second with an empty description, so one row opens a description and the
     * other opens nothing.
     */
    private static final String RESULT = "{\"result\":[{\"keyword\":\"月季\",\"root\":\"植物-花卉\",\"baike_info\":{\"description\":\"月季是蔷薇科灌木。\"}},"
            + "{\"keyword\":\"玫瑰\",\"root\":\"植物-花卉\",\"baike_info\":{\"description\":\"\"}}]}";

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // The flag is static, so it is set again before every test instead of keeping what an
        // earlier test wrote.
        AdConfig.closeAd = false;
    }

    /** A small JPEG in the app's cache, as the picker would hand it over. */
    static File picture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "plant.jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static RecognitionActivity recognize(String title, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognitionActivity.class)
                .putExtra("Title", title).putExtra("PicturePath", path);
        return Robolectric.buildActivity(RecognitionActivity.class, intent).setup().get();
    }

    /** Answers the picker that activity opened last with file, and returns the screen it opened then. */
    static Intent pick(Activity activity, File file) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aHomeTilePicksAnAlbumImageWhoseResultsListAndOpenTheirDescription() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.flowering_straw).performClick();
        // Lets the tile's posted step run, which opens the picker.
        shadowOf(Looper.getMainLooper()).idle();
        File file = picture();
        Intent opened = pick(main, file);
        assertEquals(RecognitionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("花草识别", opened.getStringExtra("Title"));
        // The picked Uri must be turned back into the plain file path.
        assertEquals(file.getPath(), opened.getStringExtra("PicturePath"));

        // Set before the activity is built, because recognition starts during setup.
        TestServer.answer("api/plantRecognize", 200, RESULT);
        RecognitionActivity recognition = Robolectric.buildActivity(RecognitionActivity.class, opened).setup().get();
        RecyclerView list = recognition.findViewById(R.id.recycler_recognition);
        TestServer.waitFor(() -> list.getChildCount() == 2);
        // The space marks a body, so the picture is sent as an image= form field, not in the
        // query.
        assertTrue(TestServer.requests.get(0).startsWith("/m/api/plantRecognize image=%2F9j%2F"));
        // text joins each TextView with a trailing space, so the row shows the keyword and the
        // root and nothing more.
        assertEquals("月季 植物-花卉 ", TestServer.text(list.getChildAt(0)));

        list.getChildAt(1).performClick();
        // The row whose description is empty starts no activity.
        assertNull(shadowOf(recognition).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent baike = shadowOf(recognition).getNextStartedActivity();
        BaikeActivity baikeActivity = Robolectric.buildActivity(BaikeActivity.class, baike).setup().get();
        assertEquals("月季是蔷薇科灌木。", ((TextView) baikeActivity.findViewById(R.id.tv_content)).getText().toString());

        main.findViewById(R.id.photograph_discern).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecognitionPhotographActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The photograph tile starts only the camera screen; no picker Intent may follow it.
        assertNull("no tile is pending, so the interstitial step opens no picker", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noResultAnUnreadableFileAndAFailedRequestEachShowTheirTip() throws Exception {
        TestServer.answer("api/plantRecognize", 200, "{\"result\":[]}");
        recognize("花草识别", picture().getPath());
        TestServer.waitFor(() -> TestServer.dialogText().contains("未识别到相关结果"));

        // The missing file must fail before any request, so the server's count stays at 1.
        recognize("花草识别", "/no/such/picture.jpg");
        TestServer.waitFor(() -> TestServer.dialogText().contains("文件错误"));
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The second-to-last dialog is the loading tip of that run, which must be dismissed.
        assertFalse("the loading tip closes", dialogs.get(dialogs.size() - 2).isShowing());
        assertEquals(1, TestServer.requests.size());

        TestServer.answer("api/plantRecognize", 500, "{}");
        recognize("花草识别", picture().getPath());
        // On an HTTP error the tip shows the status code in brackets.
        TestServer.waitFor(() -> TestServer.dialogText().contains("识别失败(500)"));
    }

    @Test
    public void eachInstallRecognisesFourTimes() throws Exception {
        TestServer.answer("api/plantRecognize", 200, RESULT);
        String path = picture().getPath();
        for (int i = 1; i <= 4; i++) {
            recognize("花草识别", path);
            // An effectively final copy of i, so the lambda can read it.
            int requests = i;
            TestServer.waitFor(() -> TestServer.requests.size() == requests);
        }
        recognize("花草识别", path);
        // There is nothing to wait for, so a short sleep gives a wrongly sent fifth request time
        // to arrive before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, TestServer.requests.size());
        assertEquals("网络繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
