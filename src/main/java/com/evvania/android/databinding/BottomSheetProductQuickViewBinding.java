/*
 * Gives typed access to the bottom_sheet_product_quick_view layout, whose root is a LinearLayout
 * holding several of the app's own widget classes, a RecyclerView and a LinearProgressIndicator.
 * inflate creates the tree and calls bind, which finds eleven children by id in order and takes
 * dialogContent as the root by cast. bind throws a NullPointerException naming the first id it
 * could not find. A finished binding keeps all twelve views in final fields from one tree, and
 * getRoot and dialogContent return the same object.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.loyalty.pdp.LoyaltyDoublePointsWidget;
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget;
import com.evvania.android.ui.product.details.widget.options.ProductOptionsVariantWidget;
import com.evvania.android.ui.product.details.widget.related.RelatedProductsWidget;
import com.evvania.android.widget.ObservableScrollView;
import com.evvania.android.widget.base.info.BannerWidget;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BottomSheetProductQuickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerWidget availabilityDateBannerWidget;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final LoyaltyDoublePointsWidget loyaltyDoublePointsWidget;

  /**
   * Found under R.id.productOptionsWidget; the field follows the id, not the class name
   * ProductOptionsVariantWidget.
   */
  @NonNull
  public final ProductOptionsVariantWidget productOptionsWidget;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RelatedProductsWidget relatedProductsWidget;

  /**
   * Typed as the app's ObservableScrollView, so the view under R.id.scrollView must be that class;
   * another scroll view type fails the cast in bind.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final StickyAddToBagWidget stickyAddToBagWidget;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so a binding is made only by bind after all eleven lookups succeed; the root
   * LinearLayout arrives twice, as rootView and as dialogContent.
   */
  private BottomSheetProductQuickViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerWidget availabilityDateBannerWidget, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull RecyclerView galleryRecyclerView,
      @NonNull LoyaltyDoublePointsWidget loyaltyDoublePointsWidget,
      @NonNull ProductOptionsVariantWidget productOptionsWidget,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RelatedProductsWidget relatedProductsWidget, @NonNull ObservableScrollView scrollView,
      @NonNull StickyAddToBagWidget stickyAddToBagWidget, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.availabilityDateBannerWidget = availabilityDateBannerWidget;
    this.contentLayout = contentLayout;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.loyaltyDoublePointsWidget = loyaltyDoublePointsWidget;
    this.productOptionsWidget = productOptionsWidget;
    this.progressIndicator = progressIndicator;
    this.relatedProductsWidget = relatedProductsWidget;
    this.scrollView = scrollView;
    this.stickyAddToBagWidget = stickyAddToBagWidget;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductQuickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the inflater derive layout parameters from it
    // without adding the root, which the following step does only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_product_quick_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductQuickViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The search order fixes which id is reported when several are absent: with
    // galleryRecyclerView and stickyAddToBagWidget both gone, the block is left at the fourth
    // lookup and the message names galleryRecyclerView.
    missingId: {
      id = R.id.availabilityDateBannerWidget;
      // The view's class comes from the variable type, so a view found under this id but of a
      // different class raises ClassCastException, not the missing-view error.
      BannerWidget availabilityDateBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDateBannerWidget == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // dialogContent is the root itself, taken by cast with no lookup; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyDoublePointsWidget;
      LoyaltyDoublePointsWidget loyaltyDoublePointsWidget = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDoublePointsWidget == null) {
        break missingId;
      }

      id = R.id.productOptionsWidget;
      ProductOptionsVariantWidget productOptionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsWidget == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.relatedProductsWidget;
      RelatedProductsWidget relatedProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsWidget == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stickyAddToBagWidget;
      StickyAddToBagWidget stickyAddToBagWidget = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetProductQuickViewBinding((LinearLayout) rootView,
          availabilityDateBannerWidget, contentLayout, dialogContent, drawerHandleImageView,
          galleryRecyclerView, loyaltyDoublePointsWidget, productOptionsWidget, progressIndicator,
          relatedProductsWidget, scrollView, stickyAddToBagWidget, titleTextView);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
