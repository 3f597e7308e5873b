/*
 * Binds ArticleDetailActivity's top bar, web view and banner container by id from the source view.
 * findRequiredViewAsType throws if any id is missing, and the quoted field name appears in the
 * message. unbind leaves all three fields set.
 */
package flower.identify.pwc.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import flower.identify.pwc.R;
import flower.identify.pwc.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
