/*
 * Binds PromoActivity's web view, its container and its title text, and wires the dismiss arrow
 * and dismiss X to onDismissClicked through debouncing listeners. Both clickable views are kept in
 * fields so unbind can clear their listeners. unbind then nulls every bound field, and the cleared
 * target makes a second unbind throw.
 */
package com.evvania.android.ui.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class PromoActivity_ViewBinding implements Unbinder {
  private PromoActivity target;

  private View view2131362096;

  private View view2131362104;

  public PromoActivity_ViewBinding(final PromoActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webViewContainer = Utils.findRequiredView(source, R.id.web_view_container, "field 'webViewContainer'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // Every lookup here is required, so a layout missing any of these ids makes construction
    // throw.
    view = Utils.findRequiredView(source, R.id.dismiss_arrow, "method 'onDismissClicked'");
    view2131362096 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
    // onDismissClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_x, "method 'onDismissClicked'");
    view2131362104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webViewContainer = null;
    target.titleTextView = null;

    // Clearing the listeners drops their references to the activity before the view fields are
    // nulled.
    view2131362096.setOnClickListener(null);
    view2131362096 = null;
    view2131362104.setOnClickListener(null);
    view2131362104 = null;
  }
}
