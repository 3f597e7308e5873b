/*
 * Sets this tab's title and adds a top bar button that opens the media picker for a single image.
 * The picker launcher is registered in initView after the button listener is attached. The
 * listener reads the field only when tapped, by which time registration has run.
 */
package flower.identify.pwc.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    private ActivityResultLauncher<PickMediaRequest> pickerLauncher;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("语录");
        this.topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickMediaRequest pickMediaRequest = new PickMediaRequest();
                pickMediaRequest.imagesOnly();
                // Limits the picker to one image.
                pickMediaRequest.maxCount(1);
                Tab4Fragment.this.pickerLauncher.launch(pickMediaRequest);
            }
        });
        // registerForActivityResult throws once the fragment is already started, so this call
        // relies on initView running before that point.
        this.pickerLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                if (result.hasMedia()) {
                    result.getFirstMedia();
                }
            }
        });
    }

    @Override
    protected void handlePendingAction() {
    }
}
