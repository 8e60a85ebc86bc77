/*
 * Binds the views of the returns-and-exchanges FAQ bottom sheet layout to typed fields. inflate
 * builds the layout and hands its root to bind. bind looks up each required child by id and
 * returns a binding holding those references, or throws an exception naming the first id it could
 * not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class BottomSheetEliteDashboardReturnsAndExchangesFaqBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same RelativeLayout object in dialogContent as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetEliteDashboardReturnsAndExchangesFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEliteDashboardReturnsAndExchangesFaqBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters and does not attach
    // the root; attaching happens below, once, and only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_elite_dashboard_returns_and_exchanges_faq, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEliteDashboardReturnsAndExchangesFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, without a recyclerView child, control leaves here with id equal to
    // R.id.recyclerView.
    missingId: {
      // The root is itself the dialog content, so no lookup runs. A root of another type fails
      // with ClassCastException rather than the missing-view error.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetEliteDashboardReturnsAndExchangesFaqBinding((RelativeLayout) rootView,
          dialogContent, drawerHandleImageView, recyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
