/*
 * Entry screen that shows LaunchDialog or, when showIfNeeded returns false, opens LauncherActivity
 * at once; every path finishes this activity.
 */
package flower.identify.pwc.activty;

import android.content.Intent;

import flower.identify.pwc.R;
import flower.identify.pwc.base.BaseActivity;
import flower.identify.pwc.view.LaunchDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // Without a dialog to show, go straight to the launcher
        if (!LaunchDialog.showIfNeeded(this, new LaunchDialog.Callback() {
            @Override
            public void onConfirm() {
                // mContext is used because this, inside the callback, is the Callback rather than
                // the activity.
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                // Cancel closes without opening the launcher.
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
