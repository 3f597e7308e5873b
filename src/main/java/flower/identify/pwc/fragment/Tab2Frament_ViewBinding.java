/*
 * Binds Tab2Frament's layout: trees_baike and rv become fields, and the five category tiles
 * forward taps to onClick through DebouncingOnClickListener, which drops rapid repeat taps. Each
 * lookup throws if its id is missing. These five tile ids are the ones handlePendingAction's
 * switch turns into a ShareActivty type.
 */
package flower.identify.pwc.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flower.identify.pwc.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        // trees_baike is looked up once and serves both as the field handlePendingAction posts to
        // and as a click source.
        View view = Utils.findRequiredView(source, R.id.trees_baike, "field 'trees_baike' and method 'onClick'");
        target.trees_baike = Utils.castView(view, R.id.trees_baike, "field 'trees_baike'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rv becomes the field that initView gives a layout manager and adapter.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The remaining tiles have no fields; they only record their id through onClick.
        Utils.findRequiredView(source, R.id.fruit_baike, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.flowers_baike, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.greens_baike, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.rice_baike, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
