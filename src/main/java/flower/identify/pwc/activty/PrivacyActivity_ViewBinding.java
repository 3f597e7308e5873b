/*
 * Copies the required WebView and top bar from the inflated layout into PrivacyActivity's fields;
 * binding fails if either id is absent. unbind does nothing.
 */
package flower.identify.pwc.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
