package flower.identify.pwc.activty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Shows a text passed by the caller. Launcher.start builds the intent with the string under
 * "Content". initViews reads it back and finishes at once when it is null or empty. Otherwise it
 * puts the text in a text view and shows a banner below it. Views are fetched through
 * findCachedView, which remembers findViewById results per id.
 */
public final class BaikeActivity extends AdActivity {
    /**
     * A single shared launcher; the marker parameter is ignored and only delegates to the private
     * constructor.
     */
    public static final Launcher launcher = new Launcher(null);
    private HashMap viewCache;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String content) {
            // A null context makes start do nothing instead of throwing.
            if (context != null) {
                // Anko puts each pair into the intent as an extra, here "Content" mapped to the
                // text, and starts the activity.
                AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{TuplesKt.to("Content", content)});
            }
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addRightImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BaikeActivity.this.finish();
            }
        });
        String content = getIntent().getStringExtra("Content");
        // A missing or empty text closes the screen before any view is filled or banner requested.
        if (content == null || content.length() == 0) {
            finish();
            return;
        }
        TextView textView = (TextView) findCachedView(R.id.tv_content);
        textView.setText(content);
        showBanner((FrameLayout) findCachedView(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    /**
     * The cache is created on first use. A found view is stored under its id, so a second call for
     * the same id skips findViewById. A null result is stored too, but reads back as null, so a
     * missing id is looked up again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
