package flower.identify.pwc.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import flower.identify.pwc.base.BaseActivity;

/**
 * A screen with banner space. The statics hold the ad timing that LauncherActivity sets at start.
 */
public abstract class AdActivity extends BaseActivity {
    /** Least time between two interstitials, in milliseconds. */
    public static long adDelay = 0L;
    public static long lastAdTime = 0L;
    public static long lastSplashTime = 0L;
    public static boolean splashEnabled = true;

    /**
     * Asks for a banner in each container there is; a container whose request fails is emptied.
     */
    protected void showBanner(ViewGroup container, ViewGroup container2) {
        if (AdConfig.closeAd) return;
        TTAdNative adNative = AdManager.getInstance().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.BANNER_CODE_ID)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(this), 60)
                .build();
        for (ViewGroup banner : new ViewGroup[]{container, container2}) {
            if (banner == null) continue;
            adNative.loadBannerAd(adSlot, banner, (code, message) -> banner.removeAllViews());
        }
    }
}
