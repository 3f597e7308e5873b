/*
 * Robolectric tests of the encyclopedia path from the main screen: the weed list, the five
 * category tiles that open ShareActivty lists, and ArticleDetailActivity rendering an article's
 * HTML into its WebView. setUp turns ads on, builds MainActivity and idles the main looper, so
 * posted work has run before each test looks at views. Started activities are taken from the
 * shadow's queue and built by hand from their intents.
 */
package flower.identify.pwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import flower.identify.pwc.activty.ArticleDetailActivity;
import flower.identify.pwc.ad.AdConfig;
import flower.identify.pwc.entity.DataModel;
import flower.identify.pwc.fragment.ShareActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // closeAd is a static that LaunchTest also changes, so each test here resets it.
        AdConfig.closeAd = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits through TestServer.waitFor until the WebView has been given data with a base URL, then
     * returns that HTML so the page can be checked as text.
     */
    private static String loadedPage(ArticleDetailActivity article) throws InterruptedException {
        WebView webView = article.findViewById(R.id.webView);
        TestServer.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theWeedListCategoriesAndArticlePages() throws Exception {
        RecyclerView weeds = main.findViewById(R.id.rv);
        // Three weed articles are expected, and the first row's text must start with its title
        // followed by a space.
        assertEquals(3, weeds.getAdapter().getItemCount());
        assertTrue(TestServer.text(weeds.getChildAt(0)).startsWith("狗尾草 "));
        weeds.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        assertEquals("狗尾草", TestServer.title(article.getWindow().getDecorView()));
        assertTrue(loadedPage(article).contains("<h3>狗尾草</h3>"));

        // The three arrays line up by index. Tile i must start type i + 1, whose screen is titled
        // titles[i], shows two rows and opens first[i] from its first row.
        int[] tiles = {R.id.trees_baike, R.id.fruit_baike, R.id.flowers_baike, R.id.greens_baike, R.id.rice_baike};
        String[] titles = {"树木百科", "水果百科", "花卉百科", "蔬菜百科", "谷物百科"};
        String[] first = {"银杏", "苹果", "月季", "番茄", "水稻"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent category = shadowOf(main).getNextStartedActivity();
            assertEquals(i + 1, category.getIntExtra("type", 0));
            ShareActivty share = Robolectric.buildActivity(ShareActivty.class, category).setup().get();
            assertEquals(titles[i], TestServer.title(share.getWindow().getDecorView()));
            RecyclerView list = share.findViewById(R.id.list);
            assertEquals(2, list.getAdapter().getItemCount());
            list.getChildAt(0).performClick();
            Intent opened = shadowOf(share).getNextStartedActivity();
            assertEquals(first[i], ((DataModel) opened.getSerializableExtra("model")).getTitle());
        }
    }

    @Test
    public void aTappedRowWinsOverATileTappedWithItAndEachIsActedOnOnce() {
        ((RecyclerView) main.findViewById(R.id.rv)).getChildAt(1).performClick();
        // The row was clicked just before this tile, and nothing has run yet because the looper
        // idles only afterwards. Exactly one started activity, the row's detail screen, must come
        // out.
        main.findViewById(R.id.fruit_baike).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void articleHtmlLosesItsImagesLinksAndReplyBlocks() throws Exception {
        DataModel model = new DataModel();
        model.setTitle("文章");
        // The input mixes a link with an href, an image with a style and a reply-read block, so
        // one page checks all three removals.
        model.setContent("<p>看<a href=\"https://example.com/x\">这里</a><img src=\"a.png\" style=\"width:9px\"></p><div class=\"reply-read\">回复可见</div>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        String page = loadedPage(Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get());
        // The anchor must survive without its href, keeping its text.
        assertTrue(page.contains("<a>这里</a>"));
        assertFalse(page.contains("img"));
        assertFalse(page.contains("回复可见"));
    }
}
