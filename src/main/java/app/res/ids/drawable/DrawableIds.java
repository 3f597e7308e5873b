/*
 * Holds three drawable resource ids as int constants, each assigned once in the static
 * initializer.
 */
package app.res.ids.drawable;

public final class DrawableIds {
    public static final int bannerRes;
    public static final int iconRes;
    public static final int placeholderRes;

    static {
        bannerRes = 2131230951;
        iconRes = 2131231227;
        placeholderRes = 2131231354;
    }
}
