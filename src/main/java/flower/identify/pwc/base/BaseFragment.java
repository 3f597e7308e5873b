/*
 * Gives fragments one creation path. onAttach keeps the context, then onCreateView inflates the
 * layout, binds the annotated fields to it and calls initView before returning the view.
 */
package flower.identify.pwc.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views and hands over to initView.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Binding comes first, so bound fields are already set when subclasses use them in
        // initView.
        initView();
        return view;
    }
}
