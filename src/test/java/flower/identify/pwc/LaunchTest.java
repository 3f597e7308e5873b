/*
 * Robolectric tests of app start: StartActivity's consent dialog, LauncherActivity's config
 * request and splash, and the ad settings derived from the config answer. setUp resets TestServer
 * and the static ad state in AdConfig and AdActivity, since those statics outlive a single test.
 * launchWith drives one launch through to MainActivity and reports whether the splash container
 * became visible on the way.
 */
package flower.identify.pwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import flower.identify.pwc.activty.LauncherActivity;
import flower.identify.pwc.activty.StartActivity;
import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.ad.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        // A zero delay lets an interstitial show on every request unless a test sets one.
        AdActivity.adDelay = 0;
    }

    @Test
    public void firstStartAsksConsentThenLaunchesToTheMainScreenAndLaterStartsSkipTheDialog() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // links[0] is the privacy policy and links[1] the user agreement; each must start an
        // activity with its index as type.
        for (int type = 0; type < 2; type++) {
            links[type].onClick(message);
            assertEquals(type, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
        }
        // Agreeing must finish StartActivity and start LauncherActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        // Status 1 with adMode 1 keeps ads on, so the splash container is expected to turn visible
        // before main starts.
        TestServer.answer("api/queryConfigByKey", 200, "{\"code\":200,\"obj\":{\"status\":\"1\",\"adMode\":\"1\"}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        TestServer.waitFor(() -> launcher.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE);
        TestServer.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        // The config request carries the app's config key as its key query parameter.
        assertEquals("/m/api/queryConfigByKey?key=flower.identify.pwc.ad", TestServer.requests.get(0));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText());
        assertEquals("百科全书", tabs.getTab(1).getText());
        assertEquals("我的", tabs.getTab(2).getText());
        tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((QMUIViewPager) mainActivity.findViewById(R.id.pager)).getCurrentItem());

        // Comparing dialog counts shows that a start after agreeing adds no dialog and goes
        // straight to LauncherActivity.
        int dialogs = ShadowDialog.getShownDialogs().size();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningConsentClosesTheAppAndAsksAgainNextTime() {
        // Declining must finish StartActivity without starting anything. Because nothing was
        // stored, the next start shows a second dialog.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /** Launches with the given config answer and returns whether the splash showed on the way to main. */
    private static boolean launchWith(int status, String config) throws Exception {
        TestServer.requests.clear();
        TestServer.answer("api/queryConfigByKey", status, config);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A one-element array lets the lambda record a result; each poll ORs into it, so a splash
        // seen once stays recorded.
        boolean[] splash = {false};
        TestServer.waitFor(() -> {
            splash[0] |= launcher.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE;
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        return splash[0];
    }

    @Test
    public void adsCloseByTheFlagOrByStatusZeroWithTheChannelsVersion() throws Exception {
        // A top-level closeAd of 1 closes ads even with status 1, and no splash shows.
        assertFalse(launchWith(200, "{\"code\":200,\"closeAd\":1,\"obj\":{\"status\":\"1\"}}"));
        assertTrue(AdConfig.closeAd);

        AdConfig.closeAd = false;
        // Status 0 with vivo at 1.1 closes ads. The next case, status 0 with vivo at 1.0, keeps
        // them on, shows the splash and leaves adMode at 0 despite vacation 2.
        assertFalse(launchWith(200, "{\"code\":200,\"obj\":{\"status\":\"0\",\"vivo\":\"1.1\"}}"));
        assertTrue(AdConfig.closeAd);

        AdConfig.closeAd = false;
        assertTrue(launchWith(200, "{\"code\":200,\"vacation\":2,\"obj\":{\"status\":\"0\",\"vivo\":\"1.0\"}}"));
        assertFalse(AdConfig.closeAd);
        assertEquals(0, AdConfig.adMode);

        AdConfig.closeAd = true;
        launchWith(200, "{\"code\":200,\"closeAd\":0}");
        assertFalse("without obj closeAd is taken as it comes", AdConfig.closeAd);
    }

    @Test
    public void adModeTakesVacationThenStatusThenItsOwnValueAndDelayIsInMinutes() throws Exception {
        // With status 1, vacation 2 sets adMode to 2, and an adDelay of 3 minutes becomes 3 ×
        // 60000 = 180000 ms.
        launchWith(200, "{\"code\":200,\"vacation\":2,\"obj\":{\"status\":\"1\",\"adDelay\":\"3\"}}");
        assertEquals(2, AdConfig.adMode);
        assertEquals(180000, AdActivity.adDelay);

        // With status 0, adMode comes from the config's own value, 1 here. The unparsable delay
        // leaves the 180000 from the first launch, since setUp does not run between these two
        // launches.
        launchWith(200, "{\"code\":200,\"vacation\":2,\"obj\":{\"status\":\"0\",\"adMode\":\"1\",\"adDelay\":\"soon\"}}");
        assertEquals(1, AdConfig.adMode);
        assertEquals(180000, AdActivity.adDelay);
    }

    @Test
    public void aFailingConfigRequestIsTriedThreeTimesThenTheLaunchGoesOn() throws Exception {
        // A 500 answer counts as a failure; three requests are expected before the launch
        // continues to main anyway.
        launchWith(500, "{}");
        assertEquals(3, TestServer.requests.size());
    }
}
