/*
 * BaseQuickAdapter calls onCreateViewHolder for each new row of item_result and onBindViewHolder
 * to fill it. Rows are reused, and only their two text views change per item.
 */
package flower.identify.pwc.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import flower.identify.pwc.R;
import flower.identify.pwc.entity.RecognitionResultItem;

/**
 * One row a recognition result: its name and its category.
 */
public class ResultAdapter extends BaseQuickAdapter<RecognitionResultItem, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_result, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, RecognitionResultItem item) {
        // setText returns the holder, so both fields are filled in one chain: keyword into
        // tv_keyword and root into tv_root.
        holder.setText(R.id.tv_keyword, item.getKeyword()).setText(R.id.tv_root, item.getRoot());
    }
}
