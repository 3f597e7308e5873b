/*
 * Robolectric checks of the tab at index 2 of MainActivity, whose rows open feedback, about,
 * privacy and agreement screens and toggle personalised recommendations. Each test clicks a row,
 * takes the Intent the activity started and builds the target screen from that Intent, so a row
 * that starts nothing fails when the screen is built. The TestServer answers and requests are
 * static and shared by every test, so setUp resets them before a fresh MainActivity is made.
 * Policy pages load in the background, so privacyPage polls until the WebView has loaded a URL.
 */
package flower.identify.pwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import flower.identify.pwc.activty.AboutActivity;
import flower.identify.pwc.activty.FeedbackActivity;
import flower.identify.pwc.activty.PrivacyActivity;
import flower.identify.pwc.ad.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Clears the answers and requests left by the previous test; the first call also starts
        // the local server and sets api.base, so requests.get(0) is always this test's first call.
        TestServer.reset();
        main = mineTab();
    }

    /**
     * Builds a new activity each call; the switch test calls it a second time to prove the setting
     * outlives one activity.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        // Runs the work the tab switch posted, so the tab's rows exist before any lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a view bound through ButterKnife, whose next click waits for the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the Intent from the queue and yields null when the click
     * started nothing.
     */
    private Intent open(int row) {
        click(main.findViewById(row));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the top-bar title and the loaded URL joined by one space, so one assertion covers
     * both.
     */
    private static String privacyPage(Intent intent) throws InterruptedException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = privacy.findViewById(R.id.webView);
        // Polls up to 200 times, sleeping 50 ms and idling the looper 100 ms each time, then fails
        // with "timed out".
        TestServer.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return TestServer.title(privacy.getWindow().getDecorView()) + " " + shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void feedbackIsSubmittedClearedAndClosed() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open(R.id.feedback)).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("希望能识别更多多肉植物");
        click(feedback.findViewById(R.id.btnSubmit));
        // dialogText reads only the latest dialog, so the success tip must already be showing when
        // click returns.
        assertTrue(TestServer.dialogText().contains("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open(R.id.layoutAbout)).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void thePrivacyPolicyComesFromTheServerForThisAppAndChannel() throws Exception {
        TestServer.answer("api/getPolicyInfo", 200, "{\"code\":200,\"obj\":{\"pageUrl\":\"policy/flower.html\"}}");
        assertEquals("隐私政策 " + System.getProperty("api.base") + "policy/flower.html", privacyPage(open(R.id.layoutPrivacy)));
        // Recorded as path and query with no body, so the app and channel travel as query
        // parameters.
        assertEquals("/m/api/getPolicyInfo?umengid=flower.identify.pwc&channelId=9", TestServer.requests.get(0));
    }

    @Test
    public void thePrivacyPolicyFallsBackToTheBundledPage() throws Exception {
        // Two failures: a 200 reply whose code field is not 200, then an HTTP 500; each must end
        // on the bundled asset.
        TestServer.answer("api/getPolicyInfo", 200, "{\"code\":0,\"msg\":\"none\"}");
        assertEquals("隐私政策 file:///android_asset/privacy_policy.html", privacyPage(open(R.id.layoutPrivacy)));
        TestServer.answer("api/getPolicyInfo", 500, "{}");
        assertEquals("隐私政策 file:///android_asset/privacy_policy.html", privacyPage(open(R.id.layoutPrivacy)));
        // The latest dialog is the loading tip, which has to be dismissed once the fallback page
        // loads.
        assertFalse("the loading tip closes", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUserAgreementIsTheBundledPage() throws Exception {
        assertEquals("用户协议 file:///android_asset/user_agreement.html", privacyPage(open(R.id.policy)));
        // The agreement is local, so no request may reach the server.
        assertTrue(TestServer.requests.isEmpty());
    }

    @Test
    public void thePersonalisedSwitchChangesIconToastAndFlagAndIsKept() {
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        // getCreatedFromResId names the drawable's resource, which tells the open icon from the
        // closed one.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isPersonalizedEnabled());

        // A new activity shows the closed icon, so the flag must be read back from outside the
        // earlier activity.
        ImageView restarted = mineTab().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(restarted.getDrawable()).getCreatedFromResId());
        click(restarted);
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AdManager.isPersonalizedEnabled());
    }
}
