/*
 * Shows the picture at the path given in the intent and lists recognition results for it, with a
 * banner ad. initViews checks the title and path extras, sets up the list and counts uses in
 * shared preferences. Under the limit, it reads and Base64-encodes the image on a background
 * thread, then calls RecognizeUtils.recognize back on the main thread. The callback hides the
 * loading indicator, then shows the error or parses the JSON into the adapter. Tapping a result
 * that has a description opens BaikeActivity, and views are looked up through a lazily built id
 * cache.
 */
package flower.identify.pwc.activty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.ad.AdActivity;
import flower.identify.pwc.adapter.ResultAdapter;
import flower.identify.pwc.entity.BaikeInfo;
import flower.identify.pwc.entity.RecognitionResult;
import flower.identify.pwc.entity.RecognitionResultItem;
import flower.identify.pwc.entity.SharedPreferencesUtils;
import flower.identify.pwc.util.Base64Utils;
import flower.identify.pwc.util.ImageUtils;
import flower.identify.pwc.util.RecognizeCallback;
import flower.identify.pwc.util.RecognizeUtils;

import java.util.Collection;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

public final class RecognitionActivity extends AdActivity {

    /**
     * Created in initViews; it stays null when initViews finishes early.
     */
    private ResultAdapter adapter;

    /**
     * Static starter used by other screens to open this one with the title and picture path
     * extras.
     */
    public static final Starter companion = new Starter(null);

    /**
     * Static helpers through which the anonymous callbacks reach parseResult, the adapter, and the
     * loading and error helpers of a given instance.
     */
    public static final void showResult(RecognitionActivity activity, String result) {
        activity.parseResult(result);
    }

    public static final ResultAdapter getAdapter(RecognitionActivity activity) {
        return activity.adapter;
    }

    public static final void hideLoading(RecognitionActivity activity) {
        activity.dismissLoading();
    }

    public static final void showError(RecognitionActivity activity, View v, String msg) {
        activity.showErrorTip(v, msg);
    }

    /**
     * Parses the recognition JSON into RecognitionResult. A null or empty result list shows a
     * notice on the top bar and leaves the list unchanged. Any exception during parsing or
     * submitting is printed and otherwise ignored.
     */
    private final void parseResult(String result) {
        try {

            RecognitionResult mean = new Gson().fromJson(result, RecognitionResult.class);
            Collection results = mean.getResult();
            boolean noResult;
            if (results != null && !results.isEmpty()) {
                noResult = false;
            } else {
                noResult = true;
            }

            if (noResult) {
                showNormalTip(this.findCachedView(R.id.topbar), "未识别到相关结果");
                return;
            }

            this.adapter.submitList(mean.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initViews() {
        // Both extras are written by Starter.start under these same keys.
        final String title = getIntent().getStringExtra("Title");
        final String picturePath = getIntent().getStringExtra("PicturePath");
        boolean pathEmpty;
        if (picturePath != null && picturePath.length() != 0) {
            pathEmpty = false;
        } else {
            pathEmpty = true;
        }

        // An empty or missing path or title finishes the activity without loading anything.
        if (!pathEmpty) {
            boolean titleEmpty;
            if (title != null && title.length() != 0) {
                titleEmpty = false;
            } else {
                titleEmpty = true;
            }

            if (!titleEmpty) {
                int topBarId = R.id.topbar;
                ((QMUITopBarLayout) this.findCachedView(topBarId)).setTitle(title);
                ((QMUITopBarLayout) this.findCachedView(topBarId)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        RecognitionActivity.this.finish();
                    }
                });
                Glide.with(this).load(picturePath).into((ImageView) this.findCachedView(R.id.imagePicture));
                this.adapter = new ResultAdapter();
                // Opens the description screen only when the item has baike_info with a non-empty
                // description; other taps do nothing.
                this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<RecognitionResultItem>() {
                    @Override
                    public final void onClick(BaseQuickAdapter<RecognitionResultItem, ?> adapter, View view, int position) {
                        BaikeInfo info = getAdapter(RecognitionActivity.this).getItem(position).getBaike_info();
                        if (info != null) {
                            CharSequence description = info.getDescription();
                            boolean descriptionEmpty;
                            if (description != null && description.length() != 0) {
                                descriptionEmpty = false;
                            } else {
                                descriptionEmpty = true;
                            }

                            if (!descriptionEmpty) {
                                BaikeActivity.launcher.start(RecognitionActivity.this, info.getDescription());
                            }
                        }
                    }
                });
                int recyclerId = R.id.recycler_recognition;
                RecyclerView recyclerView = (RecyclerView) this.findCachedView(recyclerId);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView = (RecyclerView) this.findCachedView(recyclerId);
                recyclerView.setAdapter(this.adapter);
                // Usage count lives in the shared preferences file named "sp".
                final SharedPreferencesUtils spUtils = new SharedPreferencesUtils(mContext, "sp");

                // 识别次数达到上限时不再识别
                int times = spUtils.getValue("times", 1);
                // The counter defaults to 1 and is raised before each recognition. Runs are
                // therefore allowed while it reads 1 to 4, which is four runs on a fresh install;
                // the fifth attempt reads 5 and stops here, before the loading indicator and the
                // banner.
                if (times >= 5) {
                    spUtils.showError();
                    return;
                }
                spUtils.putValue("times", spUtils.getValue("times", 1) + 1);
                showLoading("正在识别...");
                // 在后台线程读取并编码图片，再回到主线程发起识别
                ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {

                    private void recognize() {
                        byte[] bytes = ImageUtils.fileToBytes(picturePath);
                        // A null byte array from fileToBytes is reported as a file error on the UI
                        // thread, and no recognition is attempted.
                        if (bytes == null) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public final void run() {
                                    RecognitionActivity.hideLoading(RecognitionActivity.this);
                                    RecognitionActivity.showError(RecognitionActivity.this, RecognitionActivity.this.findCachedView(R.id.topbar), "文件错误");
                                }
                            });
                        } else {
                            final String encoded = Base64Utils.encode(bytes);
                            // Only the encoding runs off the main thread; the recognition call and
                            // its callbacks are started from the main thread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public final void run() {
                                    RecognizeUtils.recognize(RecognitionActivity.this, encoded, new RecognizeCallback() {
                                        @Override
                                        public void onFail(String msg) {
                                            RecognitionActivity.hideLoading(RecognitionActivity.this);
                                            RecognitionActivity.showError(RecognitionActivity.this, RecognitionActivity.this.findCachedView(R.id.topbar), msg);
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            RecognitionActivity.hideLoading(RecognitionActivity.this);
                                            RecognitionActivity.showResult(RecognitionActivity.this, result);
                                        }
                                    });
                                }
                            });
                        }

                    }

                    @Override
                    public Unit invoke() {
                        recognize();
                        return Unit.INSTANCE;
                    }

                });

                // Reached only after recognition has started, so the usage-limit return above also
                // skips the banner.
                this.showBanner((FrameLayout) this.findCachedView(R.id.bannerView), (ViewGroup) this.findViewById(R.id.bannerView2));
                return;
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    /**
     * Creates the cache on first use, then looks up each id once and stores the view. A stored
     * null counts as a miss, so an absent view is searched for again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * start does nothing for a null context. Otherwise it opens RecognitionActivity with the
     * "Title" and "PicturePath" extras that initViews reads.
     */
    public static final class Starter {
        private Starter() {
        }

        public final void start(Context context, String title, String picturePath) {

            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{TuplesKt.to("Title", title), TuplesKt.to("PicturePath", picturePath)});
            }
        }

        /**
         * Takes an unused marker argument and delegates to the private constructor; it is the
         * constructor used to build companion.
         */
        public Starter(DefaultConstructorMarker constructorMarker) {
            this();

        }
    }

    /**
     * Maps view ids to views; null until the first findCachedView call.
     */
    private HashMap viewCache;
}
