/*
 * About screen that fills the views bound from about_ui. It sets a fixed title, adds a right-side
 * image button that finishes the activity, and shows a fixed version string.
 */
package flower.identify.pwc.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(view -> onBackClick(view));
        // The version text is a literal here, so it must be edited by hand when the app version
        // changes.
        version.setText("V1.1");
    }
}
