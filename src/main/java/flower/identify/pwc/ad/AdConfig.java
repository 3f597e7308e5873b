package flower.identify.pwc.ad;

/**
 * The app's ad constants and the flags that LauncherActivity sets from the remote config.
 */
public class AdConfig {
    public static final String UMENG_APP_KEY = "6474a3b1e31d6071ec3f5c2d";
    public static final String APP_ID = "5412773";
    public static final String SPLASH_CODE_ID = "888474521";
    public static final String BANNER_CODE_ID = "953022617";
    public static final String INTERSTITIAL_CODE_ID = "953022618";
    /** The key under which the server keeps this app's ad config. */
    public static final String CONFIG_KEY = "flower.identify.pwc.ad";

    public static boolean closeAd = false;
    /** With 2 the main screen also shows an interstitial as it opens. */
    public static int adMode = 0;

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getCodeId() {
        return SPLASH_CODE_ID;
    }

    public static String getConfigKey() {
        return CONFIG_KEY;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
