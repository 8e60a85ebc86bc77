/*
 * Binds activity_cart_offer_upsell under a CoordinatorLayout root. inflate creates the views from
 * the layout resource and hands the root to bind. bind looks up the progress bar, the content
 * LinearLayout, the CartOfferUpsellWidget and the RecyclerView, in that order. It returns a holder
 * only when all four are found; otherwise it throws with the name of the first id that was
 * missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget;

/**
 * Binding for activity_cart_offer_upsell: the offer's product grid, a loading bar, and the offer
 * summary at the bottom. The app bar is an include without an id, so it has no field here.
 */
public final class ActivityCartOfferUpsellBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout offerContentLayout;

  @NonNull
  public final CartOfferUpsellWidget offerUpsellWidget;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has returned non-null.
   */
  private ActivityCartOfferUpsellBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout offerContentLayout,
      @NonNull CartOfferUpsellWidget offerUpsellWidget, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.offerContentLayout = offerContentLayout;
    this.offerUpsellWidget = offerUpsellWidget;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartOfferUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartOfferUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's top view. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_cart_offer_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartOfferUpsellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if loadingProgressBar and recyclerView are
      // both absent, only loadingProgressBar is reported.
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.offerContentLayout;
      LinearLayout offerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerContentLayout == null) {
        break missingId;
      }

      id = R.id.offerUpsellWidget;
      // The result is cast to CartOfferUpsellWidget, so a view of another class under this id
      // throws ClassCastException rather than breaking.
      CartOfferUpsellWidget offerUpsellWidget = ViewBindings.findChildViewById(rootView, id);
      if (offerUpsellWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all four children have been found; a non-CoordinatorLayout
      // root fails here with ClassCastException.
      return new ActivityCartOfferUpsellBinding((CoordinatorLayout) rootView, loadingProgressBar,
          offerContentLayout, offerUpsellWidget, recyclerView);
    }
    // id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
