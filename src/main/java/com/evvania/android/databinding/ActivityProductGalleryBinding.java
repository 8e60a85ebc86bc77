/*
 * Binds the product-gallery layout, exposing its CoordinatorLayout root and four descendants: a
 * close button, a MultiTouchViewPager, a PageIndicator and a plain View. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also wrap a view inflated elsewhere.
 * bind finds the four children in field order and builds the instance only when none is null. A
 * missing child ends binding with a NullPointerException naming its resource id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.gallery.MultiTouchViewPager;
import com.evvania.android.widget.gallery.PageIndicator;

public final class ActivityProductGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MultiTouchViewPager galleryViewPager;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View topShadow;

  private ActivityProductGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MultiTouchViewPager galleryViewPager,
      @NonNull PageIndicator pageIndicator, @NonNull View topShadow) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.galleryViewPager = galleryViewPager;
    this.pageIndicator = pageIndicator;
    this.topShadow = topShadow;
  }

  /**
   * Covariant override that returns the CoordinatorLayout type rather than View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_product_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups follow field order, so a missing closeButton is reported ahead of any later
      // missing view.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      // A view with this id that is not a MultiTouchViewPager throws ClassCastException on this
      // assignment instead of reaching the null check.
      MultiTouchViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityProductGalleryBinding((CoordinatorLayout) rootView, closeButton,
          galleryViewPager, pageIndicator, topShadow);
    }
    // Reached only by a break, with id holding the failed lookup's id. For example, if closeButton
    // and galleryViewPager are found and pageIndicator is not, the message names pageIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
