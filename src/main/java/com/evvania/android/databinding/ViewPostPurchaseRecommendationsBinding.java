/*
 * Collects seven views of the view_post_purchase_recommendations layout: a countdown widget, the
 * title, subtitle and disclaimer texts, a recommendations preview widget, a list and an
 * update-order button. inflate attaches the layout to a parent and binds that parent. bind finds
 * each view by ID in field order and either returns the complete binding or throws naming the
 * first missing ID. Three of the field types are the app's own widgets, so the layout must declare
 * those exact classes.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.postpurchase.RecommendationsPreviewWidget;
import com.evvania.android.widget.CountDownWidget;
import com.evvania.android.widget.MaterialButton;

public final class ViewPostPurchaseRecommendationsBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final CountDownWidget countDownWidget;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView postPurchaseSubtitleTextView;

  @NonNull
  public final TextView postPurchaseTitleTextView;

  /**
   * Comes from the checkout post-purchase package rather than the general widget package, the only
   * field whose type lives there.
   */
  @NonNull
  public final RecommendationsPreviewWidget recommendationsPreviewWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton updateOrderButton;

  private ViewPostPurchaseRecommendationsBinding(@NonNull View rootView,
      @NonNull CountDownWidget countDownWidget, @NonNull TextView disclaimerTextView,
      @NonNull TextView postPurchaseSubtitleTextView, @NonNull TextView postPurchaseTitleTextView,
      @NonNull RecommendationsPreviewWidget recommendationsPreviewWidget,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton updateOrderButton) {
    this.rootView = rootView;
    this.countDownWidget = countDownWidget;
    this.disclaimerTextView = disclaimerTextView;
    this.postPurchaseSubtitleTextView = postPurchaseSubtitleTextView;
    this.postPurchaseTitleTextView = postPurchaseTitleTextView;
    this.recommendationsPreviewWidget = recommendationsPreviewWidget;
    this.recyclerView = recyclerView;
    this.updateOrderButton = updateOrderButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostPurchaseRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected at once because the parent both receives the inflated views and becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_post_purchase_recommendations, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostPurchaseRecommendationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.countDownWidget;
      CountDownWidget countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.postPurchaseSubtitleTextView;
      TextView postPurchaseSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (postPurchaseSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.postPurchaseTitleTextView;
      TextView postPurchaseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (postPurchaseTitleTextView == null) {
        break missingId;
      }

      id = R.id.recommendationsPreviewWidget;
      // As with the other custom types, a view with this ID but another class fails with a
      // ClassCastException at this assignment rather than with the missing-view message.
      RecommendationsPreviewWidget recommendationsPreviewWidget = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsPreviewWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.updateOrderButton;
      MaterialButton updateOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field of the result
      // is set.
      return new ViewPostPurchaseRecommendationsBinding(rootView, countDownWidget,
          disclaimerTextView, postPurchaseSubtitleTextView, postPurchaseTitleTextView,
          recommendationsPreviewWidget, recyclerView, updateOrderButton);
    }
    // For example, if every view but the button is present, id holds R.id.updateOrderButton and
    // the message ends in id/updateOrderButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
