/*
 * ButterKnife binding for WebviewFallbackActivity. When bind runs, it assigns appBarLayout from
 * the toolbar_layout view after the parent bindings. unbind clears that field and then the
 * parent's.
 */
package com.evvania.android.deeplink;

import android.view.View;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class WebviewFallbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebviewFallbackActivity target;

  public WebviewFallbackActivity_ViewBinding(WebviewFallbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails if the layout has no toolbar_layout view.
    target.appBarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'appBarLayout'");
  }

  @Override
  public void unbind() {
    WebviewFallbackActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;

    super.unbind();
  }
}
