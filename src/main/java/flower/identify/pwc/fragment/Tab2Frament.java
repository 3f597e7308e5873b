/*
 * Shows a list of articles from one repository category plus five category tiles, and defers every
 * tap until handlePendingAction. An item tap stores selectedModel and a tile tap stores
 * pendingClickId, and each then asks for an interstitial ad. handlePendingAction opens the article
 * detail for selectedModel, or for a tile starts ShareActivty with a type from 1 to 5.
 * selectedModel is checked first, so it wins if both are set, and both are cleared at the end of
 * each run.
 */
package flower.identify.pwc.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter4.BaseQuickAdapter;

import flower.identify.pwc.R;
import flower.identify.pwc.activty.ArticleDetailActivity;
import flower.identify.pwc.ad.AdFragment;
import flower.identify.pwc.c.ArticleRepository;
import flower.identify.pwc.entity.DataModel;

import java.util.List;

public class Tab2Frament extends AdFragment {
    private Tab2Adapter articleAdapter;
    private List<DataModel> models;
    /**
     * models and allModels both refer to the list loaded in initView.
     */
    private List<DataModel> allModels;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Non-null means an article tap is waiting; handlePendingAction checks it before
     * pendingClickId.
     */
    private DataModel selectedModel;
    /**
     * Kept as a field so the switch can fill it in and the startActivity call after the switch can
     * read it.
     */
    private Intent shareIntent;
    private int pendingClickId = -1;
    @BindView(R.id.trees_baike)
    ImageView trees_baike;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        this.rv.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        this.articleAdapter = new Tab2Adapter(null);
        List<DataModel> loadModels = ArticleRepository.loadModels("野草");
        this.models = loadModels;
        this.allModels = loadModels;
        this.articleAdapter.submitList(loadModels);
        this.rv.setAdapter(this.articleAdapter);
        this.articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DataModel>() {
            @Override
            public void onClick(BaseQuickAdapter<DataModel, ?> adapter, View view, int position) {
                // The model is taken at tap time, so the deferred step does not depend on the
                // position later.
                Tab2Frament.this.selectedModel = Tab2Frament.this.articleAdapter.getItem(position);
                Tab2Frament.this.showInterstitialAd();
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        this.pendingClickId = view.getId();
        showInterstitialAd();
    }

    @Override
    protected void handlePendingAction() {
        // Posted to the view's queue, so it runs on the UI thread after the current call returns.
        this.trees_baike.post(new Runnable() {
            @Override
            public void run() {
                if (Tab2Frament.this.selectedModel != null) {
                    ArticleDetailActivity.start2(Tab2Frament.this.getContext(), Tab2Frament.this.selectedModel);
                } else if (Tab2Frament.this.pendingClickId != -1) {
                    switch (Tab2Frament.this.pendingClickId) {
                        // These type numbers must match ShareActivty's switch: flowers 3, fruit 2,
                        // greens 4, rice 5, trees 1.
                        case R.id.flowers_baike:
                            Tab2Frament.this.shareIntent = new Intent(Tab2Frament.this.getContext(), ShareActivty.class);
                            Tab2Frament.this.shareIntent.putExtra("type", 3);
                            break;
                        case R.id.fruit_baike:
                            Tab2Frament.this.shareIntent = new Intent(Tab2Frament.this.getContext(), ShareActivty.class);
                            Tab2Frament.this.shareIntent.putExtra("type", 2);
                            break;
                        case R.id.greens_baike:
                            Tab2Frament.this.shareIntent = new Intent(Tab2Frament.this.getContext(), ShareActivty.class);
                            Tab2Frament.this.shareIntent.putExtra("type", 4);
                            break;
                        case R.id.rice_baike:
                            Tab2Frament.this.shareIntent = new Intent(Tab2Frament.this.getContext(), ShareActivty.class);
                            Tab2Frament.this.shareIntent.putExtra("type", 5);
                            break;
                        case R.id.trees_baike:
                            Tab2Frament.this.shareIntent = new Intent(Tab2Frament.this.getContext(), ShareActivty.class);
                            Tab2Frament.this.shareIntent.putExtra("type", 1);
                            break;
                    }
                    Tab2Frament tab2Frament = Tab2Frament.this;
                    tab2Frament.startActivity(tab2Frament.shareIntent);
                }
                // Both are cleared on every run, even when nothing was pending, so a later call
                // without a new tap does nothing.
                Tab2Frament.this.selectedModel = null;
                Tab2Frament.this.pendingClickId = -1;
            }
        });
    }
}
