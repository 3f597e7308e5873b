/*
 * Binds FeedbackActivity's top bar and text field by id and wires the submit button to
 * onViewClick. The DebouncingOnClickListener drops a second click that arrives before the first
 * has been handled, so a quick double tap submits once. findRequiredView throws if the button id
 * is missing.
 */
package flower.identify.pwc.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClick can check its id.
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
