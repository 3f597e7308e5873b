/*
 * Robolectric checks of SimplePlayer and of the two fragments at MainActivity's third and fourth
 * places. The player test registers its URL with ShadowMediaPlayer, captures the player as it is
 * created, then follows it from playback through full screen and back presses to release on
 * destroy. The fragment test adds each fragment to the activity's content view and checks its
 * title; on the quotes fragment, the picker button goes through RecognitionTest.pick.
 */
package flower.identify.pwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import flower.identify.pwc.activty.SimplePlayer;
import flower.identify.pwc.fragment.Tab3Frament;
import flower.identify.pwc.fragment.Tab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * Never fetched; ShadowMediaPlayer serves the media info registered for it below.
     */
    private static final String VIDEO = "https://video.example/flower.mp4";

    @Test
    public void simplePlayerPlaysItsUrlLeavesFullScreenOnBackAndReleasesOnClose() {
        // MediaInfo takes a duration of 60000 ms and a preparation delay of 0, so preparing
        // finishes without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A one-slot array, because the lambda can only write to an effectively final local.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "月季修剪").putExtra("rawId", VIDEO);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer activity = controller.get();
        // Lets the posted prepare and start steps run before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("月季修剪", TestServer.title(activity.getWindow().getDecorView()));
        View video = activity.findViewById(R.id.video_player);
        assertTrue(TestServer.text(video).contains("月季修剪"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());

        TestServer.withText(video, "全屏").performClick();
        // The first back press only leaves full screen, so the activity must not finish until the
        // second.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // destroy must release the player, and a released ShadowMediaPlayer is in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    /**
     * commitNow attaches the fragment synchronously, so getView is non-null on return; both
     * fragments stack in the same container.
     */
    private static View host(MainActivity main, Fragment fragment) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void wallpaperAndQuoteTabsTitleThemselvesAndQuotesOpenThePicker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("壁纸", TestServer.title(host(main, new Tab3Frament())));
        View quotes = host(main, new Tab4Fragment());
        assertEquals("语录", TestServer.title(quotes));
        TestServer.withText(quotes, "选择").performClick();
        // pick checks the picker Intent and returns a picture; null means choosing an image opens
        // no further screen.
        assertNull(RecognitionTest.pick(main, RecognitionTest.picture()));
    }
}
