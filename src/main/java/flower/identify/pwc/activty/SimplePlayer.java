/*
 * Plays one video with a title bar: initViews reads the "title" and "rawId" extras, sets the title
 * bar and starts the player with a controller. onDestroy releases the player held by
 * NiceVideoPlayerManager, and back leaves full screen before closing.
 */
package flower.identify.pwc.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    /**
     * Filled by SimplePlayer_ViewBinding, so these fields are package-visible rather than private.
     */
    @BindView(R.id.topbar)
     QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
     NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
     ViewGroup bannerView;

    private void setupPlayer(){
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra is used as-is as the playback source passed to setUp, with null as the
        // second argument.
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // 添加右侧的图标按钮
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts as soon as the views are set up.
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the manager's player stops when this screen closes.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back first goes to exitFullScreen() while isFullScreen() is true. Only otherwise does
        // the normal back handling run.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
