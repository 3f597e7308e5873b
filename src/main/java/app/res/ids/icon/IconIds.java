/*
 * Holds four icon resource ids as int constants, each assigned exactly once in the static
 * initializer and read-only afterwards.
 */
package app.res.ids.icon;

public final class IconIds {
    public static final int firstIconRes;
    public static final int secondIconRes;
    public static final int thirdIconRes;
    public static final int fourthIconRes;

    static {
        firstIconRes = 2131231186;
        secondIconRes= 2131231187;
        thirdIconRes= 2131231296;
        fourthIconRes= 2131231297;
    }
}
