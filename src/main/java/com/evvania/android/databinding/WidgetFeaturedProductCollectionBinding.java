/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its one required child, a
 * ProductCollectionWidget. Callers pass the inflated root to bind, which looks the child up and
 * either returns the wrapper or throws when the child is absent. getRoot then hands back that same
 * root view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.collection.ProductCollectionWidget;

public final class WidgetFeaturedProductCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductCollectionWidget productCollectionWidget;

  private WidgetFeaturedProductCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull ProductCollectionWidget productCollectionWidget) {
    this.rootView = rootView;
    this.productCollectionWidget = productCollectionWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeaturedProductCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path below,
    // with id holding the id that was not found.
    missingId: {
      ProductCollectionWidget productCollectionWidget = ViewBindings.findChildViewById(rootView, R.id.productCollectionWidget);
      if (productCollectionWidget == null) {
        id = R.id.productCollectionWidget;
        break missingId;
      }
      return new WidgetFeaturedProductCollectionBinding((FrameLayout) rootView, productCollectionWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
