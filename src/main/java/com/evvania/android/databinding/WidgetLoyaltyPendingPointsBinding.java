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

/**
 * Views of the pending points card: its tappable header and the pending entries.
 */
public final class WidgetLoyaltyPendingPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headerSectionWidget;

  @NonNull
  public final RecyclerView recyclerView;

  private WidgetLoyaltyPendingPointsBinding(@NonNull View rootView,
      @NonNull TextView headerSectionWidget, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerSectionWidget = headerSectionWidget;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent, and parent is
   * what gets bound and what getRoot returns.
   */
  @NonNull
  public static WidgetLoyaltyPendingPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_pending_points, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyPendingPointsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.headerSectionWidget;
      TextView headerSectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WidgetLoyaltyPendingPointsBinding(rootView, headerSectionWidget, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
