/*
 * Stand-in for the ad SDK (an ad service: plain stand-in, not rebuilt): a splash that shows one
 * plain view with a countdown and closes itself when the countdown ends or when it is tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {
    private static final int SECONDS = 3;
    private SplashAdListener listener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType 1: skipped, 2: the countdown ended. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(22);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(46, 125, 50));
        view.setOnClickListener(v -> close(1));
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        for (int left = SECONDS; left >= 0; left--) {
            int seconds = left;
            view.postDelayed(() -> {
                if (seconds > 0) {
                    view.setText("广告  " + seconds + " 秒后关闭 | 跳过");
                } else {
                    close(2);
                }
            }, (SECONDS - left) * 1000L);
        }
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
