/*
 * Stand-in for the ad SDK (an ad service: plain stand-in, not rebuilt): ad requests. A splash
 * request renders the stand-in's plain splash; banner and interstitial requests answer "no ad"
 * through their error callback. Answers arrive on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class TTAdNative {
    public static final int NO_AD = 20001;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface BannerAdListener {
        void onError(int code, String message);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onAdClose();
    }

    public TTAdNative(Context context) {
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        main.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd());
        });
    }

    /** A served banner would be put into container. */
    public void loadBannerAd(AdSlot slot, ViewGroup container, BannerAdListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad for " + slot.codeId));
    }

    /** A served interstitial would be shown over the screen, and onAdClose called as it closes. */
    public void loadInterstitialAd(AdSlot slot, InterstitialAdListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad for " + slot.codeId));
    }
}
