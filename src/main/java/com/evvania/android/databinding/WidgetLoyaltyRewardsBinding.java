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
 * Views of the loyalty rewards section: title, subtitle, the horizontal reward list and the
 * optional bottom separator.
 */
public final class WidgetLoyaltyRewardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyRewardsBinding(@NonNull View rootView, @NonNull View bottomSeparator,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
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
  public static WidgetLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_rewards, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyRewardsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetLoyaltyRewardsBinding(rootView, bottomSeparator, recyclerView,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
