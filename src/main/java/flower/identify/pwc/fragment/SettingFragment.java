/*
 * Shows the settings screen and routes its taps. initView sets the title and paints the notice
 * toggle from AdManager's personalized flag. viewClick builds an Intent for feedback or about and
 * starts it after the switch, opens PrivacyActivity with 0 or 1 directly, or flips the
 * personalized flag, swaps the icon and shows a toast. The toggle reads the flag again on each
 * tap, so the icon follows the stored value rather than a local copy.
 */
package flower.identify.pwc.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.activty.AboutActivity;
import flower.identify.pwc.activty.FeedbackActivity;
import flower.identify.pwc.activty.PrivacyActivity;
import flower.identify.pwc.ad.AdManager;
import flower.identify.pwc.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("我的");
        // Read each time the view is set up, so the icon matches the stored flag after the
        // fragment is recreated.
        boolean enabled = AdManager.isPersonalizedEnabled();
        this.qib_user_notice.setImageResource(enabled ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    @OnClick
    public void viewClick(View view) {
        Intent intent;
        // Cases that finish their own work return early; only feedback and about fall through to
        // the startActivity call at the end.
        switch (view.getId()) {
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.qib_user_notice: {
                FragmentActivity activity;
                String message;
                if (AdManager.isPersonalizedEnabled()) {
                    // The icon and the flag are changed together in each branch, so the next tap
                    // reads a flag that matches what is shown.
                    this.qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    activity = getActivity();
                    message = "个性化推荐已关闭";
                } else {
                    this.qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    activity = getActivity();
                    message = "个性化推荐已开启";
                }
                // The same toast call serves both branches; only the message chosen above differs.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Ids not listed return without starting anything.
                return;
        }
        startActivity(intent);
    }
}
