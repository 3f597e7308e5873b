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

import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.ad.AdConfig;
import flower.identify.pwc.ad.AdManager;
import flower.identify.pwc.base.BaseFragment;
import flower.identify.pwc.fragment.HomeFrament;
import flower.identify.pwc.fragment.SettingFragment;
import flower.identify.pwc.fragment.Tab2Frament;

import g.d.a.o.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts three fragments in a pager that cannot be swiped, driven by a tab segment. Tab order and
 * fragment order must match.
 */
public class MainActivity extends AdActivity {

    @BindView
    QMUIViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;
    @BindView
    FrameLayout bannerView;
    private ArrayList<BaseFragment> fragmentList;

    public MainActivity() {
        new HashMap<>();
    }

    private void initPager() {
        // Pager positions follow this order: home, encyclopedia, mine. It must match the order
        // tabs are added in initTabs.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFrament());
        fragmentList.add(new Tab2Frament());
        fragmentList.add(new SettingFragment());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With swiping off, pages change only when a tab is selected.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.G();
        tabBuilder.j(null, Typeface.DEFAULT_BOLD);
        tabBuilder.g(1f);
        tabBuilder.i(e_2.k(this, 13), e_2.k(this, 13));
        tabBuilder.b(false);

        // The builder keeps earlier settings. Each tab overwrites its icons and text before
        // a(this) builds it.
        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.h("首页");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab1 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.h("百科全书");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab2 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.h("我的");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab5 = tabBuilder.a(this);

        // Tab indices come from the order they are added here. They must line up with fragmentList
        // in initPager.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab5);

        tabSegment.A();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        g.e.a.f.b.a.a = this;
        // Tabs are added before initPager links the pager to the segment.
        initTabs();
        initPager();
        initBanner();
    }

    private void initBanner() {
        // When ads are closed, neither AdManager nor the banner runs.
        if (AdConfig.adClosed) return;
        // Only ad type 2 also goes through AdManager. The banner below is shown for every type.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAd(false);
        }
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    /**
     * Returns the same prebuilt fragment instances. Changing the list after it is set requires
     * notifying the adapter, or the pager's count goes stale.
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
