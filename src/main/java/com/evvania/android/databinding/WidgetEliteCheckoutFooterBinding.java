/*
 * Binds a checkout footer that is inflated directly into a caller's parent: a disclaimer text, an
 * order totals widget and a top content layout. inflate attaches the layout to parent and binds
 * over parent, so the binding's root is that parent. bind resolves the three children by id and
 * throws a message naming the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryWidget;

public final class WidgetEliteCheckoutFooterBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view is passed to bind, such as the parent
   * given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final OrderTotalsSummaryWidget orderTotalsSummaryWidget;

  @NonNull
  public final LinearLayout topContentLayout;

  private WidgetEliteCheckoutFooterBinding(@NonNull View rootView,
      @NonNull TextView disclaimerTextView,
      @NonNull OrderTotalsSummaryWidget orderTotalsSummaryWidget,
      @NonNull LinearLayout topContentLayout) {
    this.rootView = rootView;
    this.disclaimerTextView = disclaimerTextView;
    this.orderTotalsSummaryWidget = orderTotalsSummaryWidget;
    this.topContentLayout = topContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front, since parent is both the inflate target and the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_elite_checkout_footer, parent);
    // Binds over parent rather than over a new view: the inflated children now live under parent,
    // so they are found there.
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteCheckoutFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search covers every view under the root, including any children that parent already had,
    // and returns the first match for each id.
    missingId: {
      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalsSummaryWidget;
      OrderTotalsSummaryWidget orderTotalsSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalsSummaryWidget == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      LinearLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      return new WidgetEliteCheckoutFooterBinding(rootView, disclaimerTextView,
          orderTotalsSummaryWidget, topContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
