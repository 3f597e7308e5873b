/*
 * Feedback screen with a text field and a submit button. The binding class wires the button to
 * onViewClick. On submit, onViewClick shows a tip, clears the field and closes the activity.
 */
package flower.identify.pwc.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(view -> onBackClick(view));
    }

    @OnClick
    public void onViewClick(View view) {
        // Only btnSubmit is wired to this method, and the id check keeps any other caller from
        // running the submit steps.
        if (view.getId() == R.id.btnSubmit) {
            // The tip is requested before the field is cleared and the activity finishes.
            showTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
