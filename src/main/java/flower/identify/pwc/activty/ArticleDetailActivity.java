/*
 * Shows an article passed in the launching intent. start2 puts a serializable DataModel under
 * "model". initViews reads it back, sets the title from it and hands its HTML content to
 * loadContent. loadContent shows a loading dialog and cleans the HTML with Jsoup on a background
 * thread. It then posts the result to the main thread, where the dialog is dismissed and the web
 * view renders the HTML.
 */
package flower.identify.pwc.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.entity.DataModel;
import flower.identify.pwc.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    private void loadContent(String content) {
        showLoading("加载中...");
        // Parsing runs off the main thread so a large article does not block the UI while the
        // loading dialog shows.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Element doc = Jsoup.parse(content);
                // All image elements are stripped from the article body.
                doc.select("img").remove();
                doc.getElementsByClass("single-content");
                Elements imgs = doc.getElementsByTag("img");
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements elements1 = doc.getElementsByTag("a");
                for (Element element : elements1) {
                    // Links keep their text but lose their targets, so tapping them in the web
                    // view goes nowhere.
                    element.removeAttr("href");
                }
                // Drops every element with class reply-read from the rendered page.
                Elements elements2 = doc.getElementsByClass("reply-read");
                if (elements2 != null) elements2.remove();
                String html = doc.html();
                // The view's post queues the runnable on the main thread, where the dialog and web
                // view may be touched.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // With a null base URL, relative references in the HTML have no origin to
                        // resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The "model" key must match the key read in initViews.
     */
    public static void start2(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;

    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton()
                .setOnClickListener(view -> onBackClick(view));

        // Expects the extra set by start2; without it the cast yields null and the next line
        // throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());

        loadContent(model.getContent());
    }
}
