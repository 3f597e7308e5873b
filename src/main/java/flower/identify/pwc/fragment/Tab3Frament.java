/*
 * Sets this tab's top bar title and gives the bound list no adapter or data. handlePendingAction
 * is empty because this fragment records no deferred taps.
 */
package flower.identify.pwc.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("壁纸");
    }

    @Override
    protected void handlePendingAction() {
    }
}
