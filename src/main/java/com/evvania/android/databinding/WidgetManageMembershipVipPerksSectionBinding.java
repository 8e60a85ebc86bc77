/*
 * Binds a MaterialCardView-rooted section layout holding a content layout, a RecyclerView and a
 * title text. bind finds the three children by id below the root and builds the binding only when
 * all are present. It then casts the root to the card type; a missing view instead produces a
 * NullPointerException naming the first absent id. There is no inflate method, so callers inflate
 * the layout and pass its root.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetManageMembershipVipPerksSectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only the view reference is exposed; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private WidgetManageMembershipVipPerksSectionBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Requires all three ids below the root and a MaterialCardView root; either failure throws
   * before any binding exists.
   */
  @NonNull
  public static WidgetManageMembershipVipPerksSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The cast runs only after every lookup has passed, so a root missing an id reports that id
      // even when the root is not a card.
      return new WidgetManageMembershipVipPerksSectionBinding((MaterialCardView) rootView,
          contentLayout, recyclerView, titleTextView);
    }
    // Named in the order contentLayout, recyclerView, titleTextView; for example, a layout lacking
    // the list and the title reports recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
