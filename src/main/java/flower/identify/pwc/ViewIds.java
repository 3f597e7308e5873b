package flower.identify.pwc;

/**
 * The view ids that the screens look up through their view caches, each the R.id of the same name.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int tv_content = R.id.tv_content;
    public static final int bannerView = R.id.bannerView;
    public static final int imagePicture = R.id.imagePicture;
    public static final int recycler_recognition = R.id.recycler_recognition;
    public static final int qib_flash = R.id.qib_flash;
    public static final int qib_switch = R.id.qib_switch;
    public static final int qib_photograph = R.id.qib_photograph;
    public static final int tv_back = R.id.tv_back;
    public static final int tv_album = R.id.tv_album;
    public static final int banner_container = R.id.banner_container;
    public static final int empty_view = R.id.empty_view;
    public static final int iv_tint = R.id.iv_tint;
    public static final int camera_container = R.id.camera_container;
    public static final int focus_view = R.id.focus_view;

    private ViewIds() {
    }
}
