package flower.identify.pwc.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId, binds the views and hands over to initViews. Loading and tip
 * dialogs, the permission recheck on return and back presses go through here.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    private final Handler tipHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The tip closes with its screen while its window is still there; QMUI's dialogs ignore a
     * dismiss once their activity is finishing.
     */
    @Override
    public void finish() {
        dismissTip();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        tipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        recheckPermissions();
    }

    /**
     * Runs when the screen comes back, for example from the settings page.
     */
    protected void recheckPermissions() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    public void showLoading(String message) {
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showTip(View view, String message) {
        showTip(message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    public void showErrorTip(View view, String message) {
        showTip(message, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showNormalTip(View view, String message) {
        showTip(message, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    /**
     * The tip closes itself after a moment, or with its screen when that goes first.
     */
    private void showTip(String message, int iconType) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tipDialog.show();
        tipHandler.postDelayed(this::dismissTip, 1500);
    }

    private void dismissTip() {
        tipHandler.removeCallbacksAndMessages(null);
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
}
