/*
 * Binds the product-details layout: a CoordinatorLayout root and twenty-six descendant views, from
 * plain text and layout views to app-specific widgets, each exposed as a final field. Either
 * inflate overload inflates the layout and hands its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind looks the views up one by one in field order and calls the
 * private constructor only after all twenty-six are found, so a built instance never holds a null
 * field. The first lookup that comes back empty stops binding with a NullPointerException naming
 * that id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.loyalty.pdp.LoyaltyDoublePointsWidget;
import com.evvania.android.ui.product.collection.ProductCollectionWidget;
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget;
import com.evvania.android.ui.product.details.widget.options.ProductOptionsWidget;
import com.evvania.android.ui.product.details.widget.review.ReviewSectionWidget;
import com.evvania.android.ui.product.details.widget.shipping.ShippingInfoWidget;
import com.evvania.android.ui.product.details.widget.summary.ProductSummaryWidget;
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsFeedbackWidget;
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsSummaryWidget;
import com.evvania.android.ui.product.review.write.ProductReviewWidget;
import com.evvania.android.widget.ObservableScrollView;
import com.evvania.android.widget.ProductPageAppBarLayout;
import com.evvania.android.widget.base.info.BannerWidget;
import com.evvania.android.widget.gallery.GalleryWidget;
import com.evvania.android.widget.promobar.PromoBarWidget;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the root is reached through the ViewBinding
   * interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProductPageAppBarLayout appBarLayout;

  @NonNull
  public final BannerWidget availabilityDateBannerWidget;

  /**
   * One of four ProductCollectionWidget fields, along with recentlyViewedProductCollectionWidget,
   * similarProductsCollectionWidget and youMayLikeProductCollectionWidget. They share a type and
   * differ only by the id each was found under, so swapping those ids in the layout would silently
   * swap which widget each field reaches.
   */
  @NonNull
  public final ProductCollectionWidget completeTheLookProductCollectionWidget;

  /**
   * One of two LinearLayout fields, the other being sectionsContainer. Only their ids tell them
   * apart.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * One of four TextView fields, with shareTextView, shippingAndReturnsTextView and
   * sustainableTextView. Each is bound purely by its id.
   */
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final GalleryWidget galleryWidget;

  @NonNull
  public final LoyaltyDoublePointsWidget loyaltyDoublePointsWidget;

  @NonNull
  public final ProductOptionsWidget productOptionsWidget;

  @NonNull
  public final ProductReviewWidget productReviewWidget;

  @NonNull
  public final ProductSummaryWidget productSummaryWidget;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final PromoBarWidget promoBarWidget;

  @NonNull
  public final ProductCollectionWidget recentlyViewedProductCollectionWidget;

  @NonNull
  public final ReviewInsightsFeedbackWidget reviewInsightsFeedbackWidget;

  /**
   * The field name follows the view id reviewInsightsWidget, not its class
   * ReviewInsightsSummaryWidget, so a search by class name will not find it.
   */
  @NonNull
  public final ReviewInsightsSummaryWidget reviewInsightsWidget;

  @NonNull
  public final ReviewSectionWidget reviewSectionWidget;

  /**
   * Typed as ObservableScrollView, so the view in the layout under this id must be of that class
   * or a subclass, or the lookup assignment fails with ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final TextView shippingAndReturnsTextView;

  @NonNull
  public final ShippingInfoWidget shippingInfoWidget;

  @NonNull
  public final ProductCollectionWidget similarProductsCollectionWidget;

  @NonNull
  public final StickyAddToBagWidget stickyAddToBagWidget;

  @NonNull
  public final TextView sustainableTextView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup and no type check
   * applies to it.
   */
  @NonNull
  public final View topShadow;

  @NonNull
  public final ProductCollectionWidget youMayLikeProductCollectionWidget;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind: many parameters share a type, so a
   * swapped pair would still compile but put views in the wrong fields.
   */
  private ActivityProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProductPageAppBarLayout appBarLayout,
      @NonNull BannerWidget availabilityDateBannerWidget,
      @NonNull ProductCollectionWidget completeTheLookProductCollectionWidget,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionTextView,
      @NonNull GalleryWidget galleryWidget,
      @NonNull LoyaltyDoublePointsWidget loyaltyDoublePointsWidget,
      @NonNull ProductOptionsWidget productOptionsWidget,
      @NonNull ProductReviewWidget productReviewWidget,
      @NonNull ProductSummaryWidget productSummaryWidget,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull PromoBarWidget promoBarWidget,
      @NonNull ProductCollectionWidget recentlyViewedProductCollectionWidget,
      @NonNull ReviewInsightsFeedbackWidget reviewInsightsFeedbackWidget,
      @NonNull ReviewInsightsSummaryWidget reviewInsightsWidget,
      @NonNull ReviewSectionWidget reviewSectionWidget, @NonNull ObservableScrollView scrollView,
      @NonNull LinearLayout sectionsContainer, @NonNull TextView shareTextView,
      @NonNull TextView shippingAndReturnsTextView, @NonNull ShippingInfoWidget shippingInfoWidget,
      @NonNull ProductCollectionWidget similarProductsCollectionWidget,
      @NonNull StickyAddToBagWidget stickyAddToBagWidget, @NonNull TextView sustainableTextView,
      @NonNull View topShadow,
      @NonNull ProductCollectionWidget youMayLikeProductCollectionWidget) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.availabilityDateBannerWidget = availabilityDateBannerWidget;
    this.completeTheLookProductCollectionWidget = completeTheLookProductCollectionWidget;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.galleryWidget = galleryWidget;
    this.loyaltyDoublePointsWidget = loyaltyDoublePointsWidget;
    this.productOptionsWidget = productOptionsWidget;
    this.productReviewWidget = productReviewWidget;
    this.productSummaryWidget = productSummaryWidget;
    this.progressIndicator = progressIndicator;
    this.promoBarWidget = promoBarWidget;
    this.recentlyViewedProductCollectionWidget = recentlyViewedProductCollectionWidget;
    this.reviewInsightsFeedbackWidget = reviewInsightsFeedbackWidget;
    this.reviewInsightsWidget = reviewInsightsWidget;
    this.reviewSectionWidget = reviewSectionWidget;
    this.scrollView = scrollView;
    this.sectionsContainer = sectionsContainer;
    this.shareTextView = shareTextView;
    this.shippingAndReturnsTextView = shippingAndReturnsTextView;
    this.shippingInfoWidget = shippingInfoWidget;
    this.similarProductsCollectionWidget = similarProductsCollectionWidget;
    this.stickyAddToBagWidget = stickyAddToBagWidget;
    this.sustainableTextView = sustainableTextView;
    this.topShadow = topShadow;
    this.youMayLikeProductCollectionWidget = youMayLikeProductCollectionWidget;
  }

  /**
   * Covariant override returning the CoordinatorLayout type, so callers need no cast to use
   * coordinator features on the root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params while attachToRoot stays false, and
    // attaching happens in the next step. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id first, so when a break fires, id names the view that was not found. With
    // twenty-six required views, only the first missing one in field order is reported.
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup casts the found view to the declared type on assignment. A view that
      // has this id but a different class throws ClassCastException here, not the missing-view
      // NullPointerException.
      ProductPageAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.availabilityDateBannerWidget;
      BannerWidget availabilityDateBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDateBannerWidget == null) {
        break missingId;
      }

      id = R.id.completeTheLookProductCollectionWidget;
      // The first of four ProductCollectionWidget lookups. Each uses a distinct id, so one missing
      // id is reported even when the other three widgets are present.
      ProductCollectionWidget completeTheLookProductCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (completeTheLookProductCollectionWidget == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.galleryWidget;
      GalleryWidget galleryWidget = ViewBindings.findChildViewById(rootView, id);
      if (galleryWidget == null) {
        break missingId;
      }

      id = R.id.loyaltyDoublePointsWidget;
      LoyaltyDoublePointsWidget loyaltyDoublePointsWidget = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDoublePointsWidget == null) {
        break missingId;
      }

      id = R.id.productOptionsWidget;
      ProductOptionsWidget productOptionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsWidget == null) {
        break missingId;
      }

      id = R.id.productReviewWidget;
      ProductReviewWidget productReviewWidget = ViewBindings.findChildViewById(rootView, id);
      if (productReviewWidget == null) {
        break missingId;
      }

      id = R.id.productSummaryWidget;
      ProductSummaryWidget productSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (productSummaryWidget == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.promoBarWidget;
      PromoBarWidget promoBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (promoBarWidget == null) {
        break missingId;
      }

      id = R.id.recentlyViewedProductCollectionWidget;
      ProductCollectionWidget recentlyViewedProductCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedProductCollectionWidget == null) {
        break missingId;
      }

      id = R.id.reviewInsightsFeedbackWidget;
      ReviewInsightsFeedbackWidget reviewInsightsFeedbackWidget = ViewBindings.findChildViewById(rootView, id);
      if (reviewInsightsFeedbackWidget == null) {
        break missingId;
      }

      id = R.id.reviewInsightsWidget;
      // The id and the declared class differ here: the view found under reviewInsightsWidget must
      // be a ReviewInsightsSummaryWidget.
      ReviewInsightsSummaryWidget reviewInsightsWidget = ViewBindings.findChildViewById(rootView, id);
      if (reviewInsightsWidget == null) {
        break missingId;
      }

      id = R.id.reviewSectionWidget;
      ReviewSectionWidget reviewSectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionWidget == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionsContainer;
      LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.shippingAndReturnsTextView;
      TextView shippingAndReturnsTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAndReturnsTextView == null) {
        break missingId;
      }

      id = R.id.shippingInfoWidget;
      ShippingInfoWidget shippingInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoWidget == null) {
        break missingId;
      }

      id = R.id.similarProductsCollectionWidget;
      ProductCollectionWidget similarProductsCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsCollectionWidget == null) {
        break missingId;
      }

      id = R.id.stickyAddToBagWidget;
      StickyAddToBagWidget stickyAddToBagWidget = ViewBindings.findChildViewById(rootView, id);
      if (stickyAddToBagWidget == null) {
        break missingId;
      }

      id = R.id.sustainableTextView;
      TextView sustainableTextView = ViewBindings.findChildViewById(rootView, id);
      if (sustainableTextView == null) {
        break missingId;
      }

      id = R.id.topShadow;
      // Plain View type, so only presence is checked for this id, not class.
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.youMayLikeProductCollectionWidget;
      ProductCollectionWidget youMayLikeProductCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (youMayLikeProductCollectionWidget == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast requires the layout root to
      // be a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityProductDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          availabilityDateBannerWidget, completeTheLookProductCollectionWidget, contentLayout,
          descriptionTextView, galleryWidget, loyaltyDoublePointsWidget, productOptionsWidget,
          productReviewWidget, productSummaryWidget, progressIndicator, promoBarWidget,
          recentlyViewedProductCollectionWidget, reviewInsightsFeedbackWidget, reviewInsightsWidget,
          reviewSectionWidget, scrollView, sectionsContainer, shareTextView,
          shippingAndReturnsTextView, shippingInfoWidget, similarProductsCollectionWidget,
          stickyAddToBagWidget, sustainableTextView, topShadow, youMayLikeProductCollectionWidget);
    }
    // For example, if every lookup through promoBarWidget succeeds and
    // recentlyViewedProductCollectionWidget is absent, id holds that widget's id, and the message
    // ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
