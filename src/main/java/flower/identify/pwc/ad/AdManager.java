package flower.identify.pwc.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import flower.identify.pwc.App;
import flower.identify.pwc.entity.SharedPreferencesUtils;

/**
 * Starts the ad SDK, creates its request objects and shows interstitials for the current activity.
 */
public class AdManager {
    private static final String PERSONALIZED = "personalized";
    private static AdManager instance;
    private Activity activity;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getInstance(), AdConfig.APP_ID, callback);
    }

    /** Personalised ads are on until the user switches them off; the choice is kept. */
    public static boolean isPersonalizedEnabled() {
        return new SharedPreferencesUtils(App.getInstance(), SharedPreferencesUtils.SP).getValue(PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        new SharedPreferencesUtils(App.getInstance(), SharedPreferencesUtils.SP).putValue(PERSONALIZED, enabled);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }

    /**
     * Shows an interstitial over the activity set last. Unless ignoreDelay is set, one is shown at
     * most once per AdActivity.adDelay.
     */
    public void showAd(boolean ignoreDelay) {
        showInterstitial(ignoreDelay, () -> {
        });
    }

    /**
     * afterAd runs once the interstitial has closed or failed, or at once when none is due.
     */
    void showInterstitial(boolean ignoreDelay, Runnable afterAd) {
        long now = System.currentTimeMillis();
        if (AdConfig.closeAd || activity == null || !ignoreDelay && now - AdActivity.lastAdTime < AdActivity.adDelay) {
            afterAd.run();
            return;
        }
        AdActivity.lastAdTime = now;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.INTERSTITIAL_CODE_ID).build();
        createAdNative(activity).loadInterstitialAd(adSlot, new TTAdNative.InterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
                afterAd.run();
            }

            @Override
            public void onAdClose() {
                afterAd.run();
            }
        });
    }
}
