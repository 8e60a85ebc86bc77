/*
 * Binds the two views of the widget_product_review layout. inflate adds the layout into a caller's
 * parent and binds against that parent. bind checks both IDs in order and throws, naming the first
 * one it does not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.review.write.ReviewCollapsedWidget;
import com.evvania.android.ui.product.review.write.ReviewPagerWidget;

public final class WidgetProductReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReviewCollapsedWidget reviewCollapsedWidget;

  @NonNull
  public final ReviewPagerWidget reviewPagerWidget;

  private WidgetProductReviewBinding(@NonNull View rootView,
      @NonNull ReviewCollapsedWidget reviewCollapsedWidget,
      @NonNull ReviewPagerWidget reviewPagerWidget) {
    this.rootView = rootView;
    this.reviewCollapsedWidget = reviewCollapsedWidget;
    this.reviewPagerWidget = reviewPagerWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent, so getRoot on the resulting binding returns parent.
    inflater.inflate(R.layout.widget_product_review, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductReviewBinding bind(@NonNull View rootView) {
    int id;
    // Only reviewCollapsedWidget and reviewPagerWidget are required. If both are missing, only
    // R.id.reviewCollapsedWidget is reported because it is checked first.
    missingId: {
      id = R.id.reviewCollapsedWidget;
      ReviewCollapsedWidget reviewCollapsedWidget = ViewBindings.findChildViewById(rootView, id);
      if (reviewCollapsedWidget == null) {
        break missingId;
      }

      id = R.id.reviewPagerWidget;
      ReviewPagerWidget reviewPagerWidget = ViewBindings.findChildViewById(rootView, id);
      if (reviewPagerWidget == null) {
        break missingId;
      }

      return new WidgetProductReviewBinding(rootView, reviewCollapsedWidget, reviewPagerWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type as the inflate path's null-parent failure, so
    // callers see one exception type for both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
