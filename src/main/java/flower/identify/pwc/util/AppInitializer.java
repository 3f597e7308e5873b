package flower.identify.pwc.util;

import android.app.Application;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Start-up that the requests need: a request that fails after its screen has closed has no one
 * left to tell, so RxJava logs it instead of ending the app.
 */
public class AppInitializer {

    public static void init(Application app) {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }
}
