/*
 * Connects SettingFragment to its layout by filling the topBar and qib_user_notice fields and
 * routing five tappable views to viewClick, which tells them apart by view id. Each lookup throws
 * if its id is absent from the layout. Each listener is a DebouncingOnClickListener that ignores
 * rapid repeat taps. An id added to viewClick's switch also needs a listener here, or that case
 * can never run.
 */
package flower.identify.pwc.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;

public class SettingFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is found once and used both as the field, which viewClick updates, and
        // as a click source.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // These ids have no fields; they only route taps into viewClick.
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }
}
