/*
 * Application subclass that stores itself in a static field and sets up libraries at startup.
 * MultiDex is installed when the base context is attached. onCreate then sets the permission check
 * mode and starts LitePal, swipe-back activity tracking, the app's own initializer and UMeng
 * pre-initialisation, in that order. getSavePath builds a folder path under the public Pictures
 * directory, named after the app.
 */
package flower.identify.pwc;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import flower.identify.pwc.ad.AdConfig;
import flower.identify.pwc.util.AppInitializer;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the library
        // setup there.
        MultiDex.install(this);
    }

    public String getSavePath() {
        // The path is only built and its existence printed; no directory is created here.
        String savePath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.exists(savePath));
        return savePath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup, so getInstance is non-null while those calls run.
        instance = this;
        XXPermissions.setCheckMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.UMENG_APP_KEY, getString(R.string.channel));
    }
}
