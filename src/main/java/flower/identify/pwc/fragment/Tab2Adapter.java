package flower.identify.pwc.fragment;

import flower.identify.pwc.entity.DataModel;

import java.util.List;

/**
 * The encyclopedia tab's list, with the same rows as a category's.
 */
public class Tab2Adapter extends ArticleAdapter {

    public Tab2Adapter(List<DataModel> list) {
        super(list);
    }
}
