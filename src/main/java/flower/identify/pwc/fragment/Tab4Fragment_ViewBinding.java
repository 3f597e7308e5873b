/*
 * Assigns Tab4Fragment's list and topbar fields from the inflated layout. Each lookup throws if
 * its id is missing, and no listeners are bound, since initView creates and wires the top bar
 * button itself.
 */
package flower.identify.pwc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
