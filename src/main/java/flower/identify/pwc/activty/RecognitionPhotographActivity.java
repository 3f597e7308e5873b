/*
 * Runs a camera screen whose taken or picked photo path is handed to RecognitionActivity.
 * initViews wires the flash, switch, shutter, back and album controls and calls initCamera only
 * when the permission check passes; recheckPermissions repeats that check. initCamera builds the
 * camera view later, on the container's message queue, so the controls read it through
 * getCameraView and null-check it on every event. A taken photo is saved on a worker thread, then
 * the UI thread re-enables the shutter and starts recognition. Views are looked up through
 * findCachedViewById, which memoises findViewById.
 */
package flower.identify.pwc.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.BitmapUtils;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaResult;
import com.zero.magicshow.common.iface.TakePhotoListener;
import com.zero.magicshow.core.camera.CameraEngine;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;

import flower.identify.pwc.App;
import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;

public final class RecognitionPhotographActivity extends AdActivity {
    /**
     * Maps a boxed view id to what findViewById returned; created on first use in
     * findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * Null until the Runnable posted by initCamera runs, and replaced with a new view each time
     * initCamera runs again, which is why the handlers fetch it on each event instead of keeping a
     * reference.
     */
    private MagicCameraView2 cameraView;

    /**
     * Static accessors that the anonymous listeners below use to reach the camera field and the
     * inherited mContext.
     */
    public static final MagicCameraView2 getCameraView(RecognitionPhotographActivity activity) {
        return activity.cameraView;
    }

    public static final void setCameraView(RecognitionPhotographActivity activity, MagicCameraView2 cameraView) {
        activity.cameraView = cameraView;
    }

    public static final Context getHostContext(RecognitionPhotographActivity activity) {
        return activity.mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition_photograph;
    }

    @Override
    protected void initViews() {
        findCachedViewById(R.id.qib_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash);
                MagicCameraView2 magicCameraView = getCameraView(RecognitionPhotographActivity.this);
                CameraEngine cameraEngine;
                boolean flashOn;
                // The button shows what setFlashOn returns, not what was asked: from unselected it
                // asks for true, and if the engine answers false the button stays unselected with
                // the off icon. Without a view or engine it is forced to false.
                if (magicCameraView != null && (cameraEngine = magicCameraView.getCameraEngine2()) != null) {
                    flashOn = cameraEngine.setFlashOn(!flashButton.isSelected());
                } else {
                    flashOn = false;
                }
                flashButton.setSelected(flashOn);
                int icon;
                if (flashButton.isSelected()) {
                    icon = R.mipmap.ic_photograph_flash;
                } else {
                    icon = R.mipmap.ic_photograph_flash_f;
                }
                flashButton.setImageResource(icon);
            }
        });
        findCachedViewById(R.id.qib_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash);
                // Flash is shown as off before switching, so the next flash tap asks setFlashOn
                // for true.
                flashButton.setSelected(false);
                flashButton.setImageResource(R.mipmap.ic_photograph_flash_f);
                MagicCameraView2 magicCameraView = getCameraView(RecognitionPhotographActivity.this);
                if (magicCameraView != null) {
                    magicCameraView.switchCamera();
                }
            }
        });
        findCachedViewById(R.id.qib_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps before the camera view exists, or while its engine is null, are ignored and
                // leave the shutter clickable.
                MagicCameraView2 magicCameraView = getCameraView(RecognitionPhotographActivity.this);
                if (magicCameraView != null) {
                    CameraEngine cameraEngine = magicCameraView.getCameraEngine2();
                    if (cameraEngine != null) {
                        // Re-enabled once the photo has been saved
                        findCachedViewById(R.id.qib_photograph).setClickable(false);
                        cameraEngine.takePhoto();
                    }
                }
            }
        });
        ((QMUIAlphaTextView) findCachedViewById(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // registerForActivityResult must be called before the activity is started, which is why
        // this happens in initViews rather than in the click handler. Only the first picked item is
        // used, and nothing happens unless something was picked.
        ActivityResultLauncher pickLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult result) {
                if (result.hasMedia()) {
                    MediaItem picked = result.getMediaList().get(0);
                    RecognitionActivity.companion.start(RecognitionPhotographActivity.this, "拍照识别",
                            picked.getPath());
                }
            }
        });

        ((QMUIAlphaTextView) findCachedViewById(R.id.tv_album)).setOnClickListener(new PickMediaClickListener(pickLauncher));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        showBanner((FrameLayout) findCachedViewById(R.id.banner_container), (ViewGroup) findViewById(R.id.bannerView2));
        // The camera starts only when the CAMERA check passes together with one of the two storage
        // checks. Otherwise the empty view offers a button that opens the permission settings. This condition is
        // repeated in recheckPermissions, so keep the two in step.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA) && (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            initCamera();
        } else {
            ((QMUIEmptyView) findCachedViewById(R.id.empty_view)).show(false, "", "未授予相机权限及储存权限，无法使用", "去授权", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Opens the permission settings screen; the camera is only started later if
                    // recheckPermissions finds the same permissions granted.
                    XXPermissions.startPermissionActivity(RecognitionPhotographActivity.this);
                }
            });
        }
        ImageView imageView = (ImageView) findCachedViewById(R.id.iv_tint);
        imageView.setColorFilter(Color.parseColor("#5E9946"));
    }

    /**
     * This can run more than once, from initViews and again from recheckPermissions. The container
     * is cleared before a new camera view is added, so views never stack.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final void initCamera() {
        ((QMUIEmptyView) findCachedViewById(R.id.empty_view)).hide();
        // The listener sits on the container, not the camera view, so it survives removeAllViews
        // when initCamera runs again; setting it again just replaces the earlier one.
        findCachedViewById(R.id.camera_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Tap to focus
                if (event.getAction() == MotionEvent.ACTION_DOWN && getCameraView(RecognitionPhotographActivity.this) != null) {
                    ((CameraFocusView) findCachedViewById(R.id.focus_view)).startFocus(event.getX(), event.getY());
                    MagicCameraView2 magicCameraView = getCameraView(RecognitionPhotographActivity.this);
                    if (magicCameraView != null) {
                        CameraEngine cameraEngine = magicCameraView.getCameraEngine2();
                        if (cameraEngine != null) {
                            // The focus point comes from the tap coordinates, and endFocus runs
                            // only from the engine's callback, so the focus indicator stays until
                            // that callback fires.
                            cameraEngine.focus(200, 200, event.getX(), event.getY(), new CameraEngine.FocusCallback() {
                                @Override
                                public final void onFocusEnd() {
                                    ((CameraFocusView) findCachedViewById(R.id.focus_view)).endFocus();
                                }
                            });
                        }
                    }
                }
                // Returning false leaves the event unconsumed; only ACTION_DOWN is acted on, so
                // later events of the gesture are not needed here.
                return false;
            }
        });
        // Posting defers the view swap to the UI thread's message queue, so it runs after the
        // current initViews or recheckPermissions call returns.
        findCachedViewById(R.id.camera_container).post(new Runnable() {
            @Override
            public final void run() {
                ((FrameLayout) findCachedViewById(R.id.camera_container)).removeAllViews();
                // A new view replaces the field each time, after removeAllViews above dropped the
                // previous one from the container.
                setCameraView(RecognitionPhotographActivity.this,
                        new MagicCameraView2(getHostContext(RecognitionPhotographActivity.this)));
                GLSurfaceView surfaceView = getCameraView(RecognitionPhotographActivity.this);
                if (surfaceView != null) {
                    // Keeps the GL surface behind the window rather than above it, so views drawn
                    // over it in the layout stay visible.
                    surfaceView.setZOrderOnTop(false);
                }
                MagicCameraView2 ratioView = getCameraView(RecognitionPhotographActivity.this);
                if (ratioView != null) {
                    // 4:3 preview
                    ratioView.setRatio(1.3333334F);
                }
                MagicCameraView2 listenerView = getCameraView(RecognitionPhotographActivity.this);
                if (listenerView != null) {
                    // The listener is attached before the view is added to the container at the
                    // end of this Runnable.
                    listenerView.setTakePhotoListener(new TakePhotoListener() {
                        @Override
                        public final void onTakePhoto(Bitmap bitmap) {
                            // Flash is reset to off on every capture, the same as in the switch
                            // handler.
                            QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash);
                            flashButton.setSelected(false);
                            flashButton.setImageResource(R.mipmap.ic_photograph_flash_f);
                            // Save the photo on a background thread, then open the recognition screen
                            ThreadsKt.thread(true, false, null, null, -1, () -> {
                                // The thread was started at once as a non-daemon with default name
                                // and priority (-1 leaves priority unset), so saving does not
                                // block the UI thread.
                                Context context = getHostContext(RecognitionPhotographActivity.this);
                                App app = App.getInstance();
                                // saveBitmap writes under App's save path and returns the file
                                // path that becomes the recognition input.
                                String path = BitmapUtils.saveBitmap(context, bitmap, app.getSavePath());
                                // View changes and starting an activity go back to the UI thread;
                                // re-enabling the shutter here undoes the setClickable(false) from
                                // the shutter tap.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        findCachedViewById(R.id.qib_photograph).setClickable(true);
                                        RecognitionActivity.companion.start(RecognitionPhotographActivity.this, "拍照识别", path);
                                    }
                                });
                                // The Kotlin thread block has to return Unit.
                                return Unit.INSTANCE;
                            });
                        }
                    });
                }
                ((FrameLayout) findCachedViewById(R.id.camera_container))
                        .addView(getCameraView(RecognitionPhotographActivity.this));
            }
        });
    }

    @Override
    protected void recheckPermissions() {
        // The inherited check runs first, then the camera is rebuilt if the permissions are now
        // granted.
        super.recheckPermissions();
        // Same condition as in initViews. initCamera may therefore run a second time.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA) && (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            initCamera();
        }
    }

    public View findCachedViewById(int id) {
        // Example: the first call for R.id.qib_flash calls findViewById and stores the result;
        // later calls return the stored view. A null result is stored too, but get then returns
        // null, so findViewById is tried again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
