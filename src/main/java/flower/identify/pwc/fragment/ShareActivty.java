/*
 * Shows one category of articles in a vertical list and opens the detail screen for a tapped item.
 * initViews reads the int extra "type" and maps 1 to 5 onto a top bar title and a category key for
 * ArticleRepository.loadModels. It then submits that list to an ArticleAdapter and sends item taps
 * to ArticleDetailActivity.start2. Tab2Frament supplies these type values; any other value leaves
 * the title unset and submits a null list.
 */
package flower.identify.pwc.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.activty.ArticleDetailActivity;
import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.c.ArticleRepository;
import flower.identify.pwc.entity.DataModel;

import java.util.List;

public class ShareActivty extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArticleAdapter adapter;
    /**
     * After initViews, models and currentModels hold the same list reference, and nothing in this
     * class replaces either one.
     */
    private List<DataModel> currentModels;
    @BindView(R.id.list)
    RecyclerView list1;
    private List<DataModel> models;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        // The back button added to the top bar only finishes this activity.
        this.topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        this.list1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created without data; the list chosen by the type switch is submitted to
        // it afterwards.
        this.adapter = new ArticleAdapter(null);
        // Defaults to 0 when the extra is missing, which falls into the default case.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                this.topBar.setTitle("树木百科");
                // For example, type 1 sets the tree title and loads that category's list, and both
                // fields receive the same reference.
                this.currentModels = this.models = ArticleRepository.loadModels("树木");
                break;
            case 2:
                this.topBar.setTitle("水果百科");
                this.currentModels = this.models = ArticleRepository.loadModels("水果");
                break;
            case 3:
                this.topBar.setTitle("花卉百科");
                this.currentModels = this.models = ArticleRepository.loadModels("花卉");
                break;
            case 4:
                this.topBar.setTitle("蔬菜百科");
                this.currentModels = this.models = ArticleRepository.loadModels("蔬菜");
                break;
            case 5:
                this.topBar.setTitle("谷物百科");
                this.currentModels = this.models = ArticleRepository.loadModels("谷物");
                break;
            default:
                break;
        }
        this.adapter.submitList(this.currentModels);
        this.list1.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DataModel>() {
            @Override
            public void onClick(BaseQuickAdapter<DataModel, ?> baseAdapter, View view, int position) {
                // The item is read from the adapter that reported the click, so the position
                // indexes the list submitted above.
                DataModel model = baseAdapter.getItem(position);
                ArticleDetailActivity.start2(ShareActivty.this.mContext, model);
            }
        });
    }
}
