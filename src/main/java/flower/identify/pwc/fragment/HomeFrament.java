/*
 * Shows the home screen's recognition entry points and defers category taps. Tapping a category
 * image in onClick only records the view id and asks for an interstitial ad. handlePendingAction
 * later maps that id to a title string and opens the image picker. The picker result reaches
 * startRecognition, which opens RecognitionActivity with that title and the first picked file
 * path. The photograph button skips this deferral and starts RecognitionPhotographActivity
 * directly. pendingClickId and selectedTitle carry the state between these steps.
 */
package flower.identify.pwc.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import flower.identify.pwc.R;
import flower.identify.pwc.activty.RecognitionActivity;
import flower.identify.pwc.activty.RecognitionPhotographActivity;
import flower.identify.pwc.ad.AdFragment;

public class HomeFrament extends AdFragment {
    /**
     * Set in onAttach, which the fragment lifecycle runs before the view exists, so it is ready
     * before any tap can lead to a launch.
     */
    private ActivityResultLauncher<PickMediaRequest> pickerLauncher;
    @BindView(R.id.flowering_straw)
    ImageView flowering_straw;
    @BindView(R.id.photograph_discern)
    ImageView photograph_discern;
    private String selectedTitle;
    /**
     * -1 means no category tap is waiting; handlePendingAction resets it to -1 on both branches,
     * so one tap opens the picker at most once.
     */
    private int pendingClickId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        this.photograph_discern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is wired here rather than through onClick, so it starts its activity
                // at once and only then asks for the ad.
                Intent intent = new Intent(HomeFrament.this.context, RecognitionPhotographActivity.class);
                HomeFrament.this.startActivity(intent);
                HomeFrament.this.showInterstitialAd();
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // Only the id is kept here; the picker is opened later from handlePendingAction, not from
        // this tap.
        this.pendingClickId = view.getId();
        showInterstitialAd();
    }

    @Override
    protected void handlePendingAction() {
        // Posting to the view's message queue runs the check on the UI thread after the current
        // call returns.
        this.flowering_straw.post(new Runnable() {
            @Override
            public void run() {
                if (HomeFrament.this.pendingClickId != -1) {
                    switch (HomeFrament.this.pendingClickId) {
                        case R.id.flowering_straw:
                            // The title is kept in a field because the picker result arrives
                            // later, through the callback, and startRecognition reads it then.
                            HomeFrament.this.selectedTitle = "花草识别";
                            break;
                        case R.id.fruit_discern:
                            HomeFrament.this.selectedTitle = "水果识别";
                            break;
                        case R.id.greenstuff:
                            HomeFrament.this.selectedTitle = "蔬菜识别";
                            break;
                        case R.id.picture_discern:
                            HomeFrament.this.selectedTitle = "图片识别";
                            break;
                        case R.id.trees:
                            HomeFrament.this.selectedTitle = "树木识别";
                            break;
                    }
                    PickMediaRequest pickMediaRequest = new PickMediaRequest();
                    pickMediaRequest.imagesOnly();
                    HomeFrament.this.pickerLauncher.launch(pickMediaRequest);
                    HomeFrament.this.pendingClickId = -1;
                    return;
                }
                HomeFrament.this.pendingClickId = -1;
            }
        });
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // AndroidX requires registerForActivityResult to be called before the fragment is created,
        // and onAttach meets that rule, unlike registering at click time.
        this.pickerLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                HomeFrament.this.startRecognition(context, result);
            }
        });
    }

    private void startRecognition(Context context, PickMediaResult result) {
        if (result.hasMedia()) {
            // Only index 0 is used; for example, a result holding two images passes only the first
            // one's path.
            RecognitionActivity.companion.start(context, this.selectedTitle, result.getMediaList().get(0).getPath());
        }
        // The title is cleared whether or not anything was picked, so a cancelled pick leaves no
        // stale title for the next tap.
        this.selectedTitle = null;
    }
}
