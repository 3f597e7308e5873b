package flower.identify.pwc.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;

import flower.identify.pwc.R;

/**
 * trees_baike is both a field and a click target, because handlePendingAction posts through it.
 * The fruit, flowers, greens and rice tiles only forward clicks to onClick. Row taps are handled
 * by the adapter listener set in initView.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        View view = butterknife.b.c.b(source, R.id.trees_baike, "field 'trees_baike' and method 'onClick'");
        target.trees_baike = butterknife.b.c.a(view, R.id.trees_baike, "field 'trees_baike'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // rv is bound as a field only.
        target.rv = butterknife.b.c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        butterknife.b.c.b(source, R.id.fruit_baike, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        butterknife.b.c.b(source, R.id.flowers_baike, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        butterknife.b.c.b(source, R.id.greens_baike, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        butterknife.b.c.b(source, R.id.rice_baike, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
