/*
 * Decides at launch, from a remote config, whether to show a full-screen splash ad, then opens
 * MainActivity. initViews picks one of two config requests, loadAppConfig or loadAdConfig, and
 * each writes the static AdConfig.closeAd and AdConfig.adMode values and AdActivity.adDelay. Both
 * requests end in continueLaunch, which waits 500 ms and calls startSplash. startSplash either
 * goes straight to the main screen or starts analytics, makes sure the ad SDK is initialised and
 * calls loadSplashAd2. Its load-fail, render-fail and ad-close callbacks all end in goToMain, and
 * the retry counter is shared by both config requests.
 */
package flower.identify.pwc.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import flower.identify.pwc.MainActivity;
import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.ad.AdConfig;
import flower.identify.pwc.ad.AdManager;
import flower.identify.pwc.ad.ScreenUtils;
import flower.identify.pwc.base.BaseActivity;
import flower.identify.pwc.entity.AdConfigModel;
import flower.identify.pwc.entity.ApiConfig;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled in by LauncherActivity_ViewBinding; hosts the splash ad view and is emptied in
     * goToMain.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts config request attempts and starts at 1. With the > 2 check in onError, a request is
     * tried at most three times (counts 1, 2, 3) before launch continues without config. Both
     * loadAdConfig and loadAppConfig increment it.
     */
    private int retryCount = 1;

    /**
     * Empties the container so the ad view is detached before this activity finishes. finish is
     * overridden below to drop the exit animation. Several ad callbacks and the SDK init failure
     * lead here.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Requests the config stored under AdConfig.getConfigKey() and turns the response into the
     * static ad flags before calling continueLaunch.
     */
    private void loadAdConfig() {
        RxHttpNoBodyParam get = RxHttp.get(ApiConfig.queryConfigByKey);
        get.add("key", AdConfig.getConfigKey());
        get.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // Only a 200 code with a non-null obj map runs the detailed rules.
                        // Otherwise closeAd is assigned straight from getCloseAd() == 1, which can
                        // also set it back to false.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    // The map key here is the channel resource string itself. Ads
                                    // close when status is "0" and that entry is "1.1", compared
                                    // ignoring case.
                                    String mChannel = obj.get(getString(R.string.channel));
                                    if ("1.1".equalsIgnoreCase(mChannel)) {
                                        AdConfig.closeAd = true;
                                    }
                                }
                                // In this branch closeAd is only ever set to true, never cleared,
                                // so an earlier true value stays.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }
                                // adMode precedence: the vacation value comes first, status "0"
                                // forces 0, then an explicit adMode of "1" or "2" overrides both.
                                // Example: vacation 2, status "0", adMode "1" gives 1.
                                AdConfig.adMode = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // Minutes to milliseconds, so "5" becomes 5 * 60 * 1000 =
                                        // 300000. A non-numeric value is printed and leaves the
                                        // previous delay unchanged.
                                        AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                        }
                        // Runs for every delivered response, whatever its code, so launch always
                        // moves on after a reply.
                        continueLaunch();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failed attempt, launch continues with whatever flags are
                        // already set. Before that, the same request is issued again.
                        if (retryCount > 2) {
                            continueLaunch();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }

                    // Intentionally empty: the launch is continued only from onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Initialises the analytics SDK with the channel string from resources and switches page
     * tracking to automatic. It is only called when ads are not closed.
     */
    private void initAnalytics() {
        // 友盟统计SDK
        UMConfigure.init(this, AdConfig.UMENG_APP_KEY
                , getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    private void startSplash() {
        // closeAd can come from the config response, from an empty code id in continueLaunch, or
        // from the SDK init failure below.
        if (AdConfig.closeAd) {
            goToMain();
        } else {
            // 初始化统计
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            // An already initialised SDK is reused. Otherwise the SDK is initialised first, and
            // the splash loads only on success; on failure ads are marked closed and the main
            // screen opens.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd2();
            } else {
                AdManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.closeAd = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd2();
                    }
                });
            }
        }
    }
    /**
     * Requests a splash ad sized to the full screen: pixel width and height for image ads, and dp
     * width and height for express ads. The 3500 passed as the last argument to loadSplashAd is
     * the load timeout.
     */
    private void loadSplashAd2() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getScreenWidthDp(this);
        float expressHeight = ScreenUtils.pxToDp(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative ownAdNative = AdManager.getInstance().createAdNative(this);
        ownAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing happens on load; the ad is shown only once it has rendered.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is revealed only once a rendered ad exists. Leaving for the main
                // screen is then driven by the ad's close callback.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Closing the ad, whether by skip or by countdown, is the normal route to
                        // the main screen after an ad was shown.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500); //设置超时时间
    }


    /**
     * Same flow as loadAdConfig, but it uses a fixed key and first stores the app name and several
     * named string values into AdConfig. It has no channel-entry "1.1" rule.
     */
    private void loadAppConfig() {
        RxHttpNoBodyParam get = RxHttp.get(ApiConfig.queryConfigByKey);
        get.add("key", "flower.identify.pwc");
        get.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        if (response.getCode() == 200) {
                            Map<String, String> obj = response.getObj();
                            if (obj != null) {
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));

                                // Only sets closeAd to true here. The adMode and adDelay rules
                                // below match loadAdConfig.
                                if (response.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }
                                AdConfig.adMode = response.getVacation();
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.closeAd = response.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = response.getCloseAd() == 1;
                        }
                        // Continues launch for any delivered response, whatever its code.
                        continueLaunch();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with loadAdConfig, so attempts made by either request
                        // count toward the same limit of three.
                        if (retryCount > 2) {
                            continueLaunch();
                        } else {
                            retryCount++;
                            loadAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A missing ad code id forces closeAd, so startSplash goes straight to MainActivity. The
     * delayed startSplash is posted through a Handler bound to the calling thread's looper.
     * Callers reach here from observers routed to the main thread by RxLife.toMain.
     */
    private void continueLaunch() {
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.closeAd = true;
        }
        final Handler handler = new Handler();
        handler.postDelayed(() -> startSplash(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // 从已有任务被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets the static ad timing state in AdActivity on each launch that gets this far and
        // re-enables the splash.
        AdActivity.lastAdTime = 0L;
        AdActivity.lastSplashTime = 0L;
        AdActivity.splashEnabled = true;

        // A config key of "1", or an empty code id, selects the app-level config request.
        // Otherwise the ad config request runs.
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            loadAppConfig();
        } else {
            loadAdConfig();
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition(0, 0) after super.finish removes the exit animation for every
        // finish here, including goToMain and the brought-to-front case.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before the window's content is set, so the title and
        // fullscreen setup both come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
