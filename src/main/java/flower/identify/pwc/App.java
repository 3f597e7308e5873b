package flower.identify.pwc;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.h_2;
import com.umeng.commonsdk.UMConfigure;

import flower.identify.pwc.ad.AdConfig;
import flower.identify.pwc.util.AppInitializer;

import g.c.a.d_2;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set in onCreate. getInstance returns null before that, including during attachBaseContext.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Builds the public Pictures directory plus the app name. This method does not create the
     * directory.
     */
    public String getSavePath() {
        String savePath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(h_2.b(savePath));
        return savePath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below so that anything they call can already use
        // getInstance.
        instance = this;
        d_2.c(true);
        LitePal.initialize(this);
        e_2.d(this);
        AppInitializer.init(this);
        // The app key comes from AdConfig and the channel from string resources.
        UMConfigure.preInit(this, AdConfig.UMENG_APP_KEY, getString(R.string.channel));
    }
}
