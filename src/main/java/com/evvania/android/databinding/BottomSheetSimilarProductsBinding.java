/*
 * Gives typed access to the similar-products sheet, whose LinearLayout root holds a product
 * collection widget and a title. inflate builds the view tree and passes its root to bind. bind
 * requires both children and throws with the id of the first one it does not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.collection.ProductCollectionWidget;

public final class BottomSheetSimilarProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's view under this id must be a ProductCollectionWidget or a subclass, otherwise
   * assigning the lookup result fails with a cast error.
   */
  @NonNull
  public final ProductCollectionWidget productCollectionWidget;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetSimilarProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ProductCollectionWidget productCollectionWidget, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.productCollectionWidget = productCollectionWidget;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_similar_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSimilarProductsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // No alias of the root is taken here, so the root is cast to LinearLayout only at
    // construction, after both lookups have succeeded.
    missingId: {
      id = R.id.productCollectionWidget;
      // Checked first, so if both views are missing, the error names productCollectionWidget.
      ProductCollectionWidget productCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (productCollectionWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetSimilarProductsBinding((LinearLayout) rootView,
          productCollectionWidget, titleTextView);
    }
    // id still holds the failed lookup; a missing title gives a message ending in
    // id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
