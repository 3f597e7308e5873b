/*
 * Home screen with a bottom tab segment, a pager of three fragments and a banner ad. initViews
 * runs three steps in order. initTabs styles and adds three hand-built tabs. initPager attaches an
 * adapter over a fixed fragment list and links it to the segment. initBanner shows ads unless they
 * are switched off. Tab i selects page i, so the order of the tabs added in initTabs must match
 * the order of the fragments added in initPager. The pager cannot be swiped, so pages change only
 * through the tabs.
 */
package flower.identify.pwc;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.common.utils.MagicParams;

import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.ad.AdConfig;
import flower.identify.pwc.ad.AdManager;
import flower.identify.pwc.base.BaseFragment;
import flower.identify.pwc.fragment.HomeFrament;
import flower.identify.pwc.fragment.SettingFragment;
import flower.identify.pwc.fragment.Tab2Frament;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Index i is the page for tab i; the adapter reads this same list.
     */
    private ArrayList<BaseFragment> fragmentList;

    public MainActivity() {
        new HashMap<>();
    }

    private void initPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFrament());
        fragmentList.add(new Tab2Frament());
        fragmentList.add(new SettingFragment());

        // The adapter keeps a reference to fragmentList, so the pages are the instances created
        // just above.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs already added in initTabs instead of building tabs from
        // adapter page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // Normal and selected text are both 13sp in pixels, and the icon scale is 1, so a selected
        // tab does not change size.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);

        // The builder keeps earlier settings. Each tab overwrites its icons and text before
        // build(this) builds it.
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("百科全书");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab5 = tabBuilder.build(this);

        // Tabs are added in the same order as the fragments, so tab1, tab2 and tab5 select pages
        // 0, 1 and 2.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab5);

        // Makes the segment lay out the tabs just added.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Keeps a static reference to this activity in MagicParams.context.
        MagicParams.context = this;
        // Tabs must exist before initPager calls setupWithViewPager, which links the pager to the
        // segment's current tabs.
        initTabs();
        initPager();
        initBanner();
    }

    private void initBanner() {
        // closeAd skips every ad, the banner included.
        if (AdConfig.closeAd) return;
        // In mode 2 the shared AdManager is pointed at this activity and shows an ad before the
        // banner. In any other mode only the banner is shown.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAd(false);
        }
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    /**
     * Returns the pre-built fragments from the shared list rather than creating new ones, so
     * getItem(1) is always the Tab2Frament from initPager and getCount is 3.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
