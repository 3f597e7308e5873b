/*
 * Binds HomeFrament's views from the inflated layout and routes the category taps to
 * HomeFrament.onClick, which tells them apart by view id. Each required-view lookup throws if its
 * id is missing from the layout, and the quoted text names the field or method involved. Every
 * listener is a DebouncingOnClickListener, which drops rapid repeat taps.
 */
package flower.identify.pwc.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flower.identify.pwc.R;

public class HomeFrament_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        // flowering_straw is both a field and a click source, so it is looked up once and reused
        // for the cast and the listener.
        View view = Utils.findRequiredView(source, R.id.flowering_straw, "field 'flowering_straw' and method 'onClick'");
        target.flowering_straw = Utils.castView(view, R.id.flowering_straw, "field 'flowering_straw'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // photograph_discern gets no listener here because HomeFrament.initView attaches its own.
        target.photograph_discern = Utils.findRequiredViewAsType(source, R.id.photograph_discern, "field 'photograph_discern'", ImageView.class);
        // These ids have no fields; they only forward taps, which onClick stores as pendingClickId
        // for handlePendingAction's switch.
        Utils.findRequiredView(source, R.id.trees, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.greenstuff, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.fruit_discern, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.picture_discern, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
