/*
 * Binds DataModel articles to item_article rows; Tab2Adapter reuses these rows unchanged.
 */
package flower.identify.pwc.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import flower.identify.pwc.R;
import flower.identify.pwc.entity.DataModel;

import java.util.Collections;
import java.util.List;

/**
 * One row an article: its title and its short description.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, QuickViewHolder> {

    public ArticleAdapter(List<DataModel> list) {
        // A null list becomes Collections.emptyList. That list cannot be added to, so it only
        // gives the adapter an empty start.
        super(list == null ? Collections.emptyList() : list);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_article, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, DataModel item) {
        // title goes into tv_title and describe into tv_describe, both set through the same holder
        // chain.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_describe, item.getDescribe());
    }
}
