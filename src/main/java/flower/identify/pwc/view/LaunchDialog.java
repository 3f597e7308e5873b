/*
 * Builds the first-start consent text in a SpannableStringBuilder with two clickable links, which
 * open PrivacyActivity with type 0 or 1. The agreement is stored in SharedPreferences under
 * AGREED, and only the positive button stores it, so declining brings the dialog back on the next
 * start. The dialog is not cancelable, so the caller learns the outcome only through Callback.
 */
package flower.identify.pwc.view;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import flower.identify.pwc.R;
import flower.identify.pwc.activty.PrivacyActivity;
import flower.identify.pwc.entity.SharedPreferencesUtils;

/**
 * The consent dialog of the first start: the privacy policy and the user agreement open from its
 * text; agreeing is remembered, so the dialog shows once.
 */
public class LaunchDialog {
    private static final String AGREED = "privacy_agreed";

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Returns false without showing anything once the user has agreed.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferencesUtils sp = new SharedPreferencesUtils(activity, SharedPreferencesUtils.SP);
        // A missing flag reads as false, so a fresh install shows the dialog.
        if (sp.getValue(AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请在使用前阅读并同意");
        // Type 0 opens the privacy policy and type 1 the user agreement, in the same order as the
        // links in the text.
        appendLink(text, "《隐私政策》", () -> PrivacyActivity.start(activity, 0));
        text.append("和");
        appendLink(text, "《用户协议》", () -> PrivacyActivity.start(activity, 1));
        text.append("。我们依照其中的说明处理您的信息。");
        // show() creates the dialog before its message view is looked up below, since that view
        // exists only after showing. Without LinkMovementMethod the spans would not react to taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // The flag is saved before onConfirm, so whatever the caller starts next
                    // already sees the agreement stored.
                    sp.putValue(AGREED, true);
                    callback.onConfirm();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onCancel())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        // True tells the caller the dialog is up and its answer will arrive through the callback.
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Runnable open) {
        // The span covers exactly the appended label, from the length before the append to the
        // length after. For a 10-character prefix and a 6-character label it spans 10 to 16.
        // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of it.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                open.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
