/*
 * Binds a layout whose root is a MaterialCardView, holding a content layout, an inner section
 * content layout and a title text. bind finds each child by id below the root, in that order, and
 * throws a NullPointerException naming the first id it cannot find. There is no inflate method, so
 * callers inflate the layout themselves and pass its root view to bind.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetManageMembershipFooterSectionBinding implements ViewBinding {
  /**
   * Declared as MaterialCardView; bind casts the given root to this type only after all three
   * children have been found.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout sectionContentLayout;

  @NonNull
  public final TextView titleTextView;

  private WidgetManageMembershipFooterSectionBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout sectionContentLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.sectionContentLayout = sectionContentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Accepts any View, but succeeds only if the root is a MaterialCardView that holds all three ids
   * somewhere below it.
   */
  @NonNull
  public static WidgetManageMembershipFooterSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sectionContentLayout;
      LinearLayout sectionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionContentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded. A root that has all three ids but is not
      // a MaterialCardView throws ClassCastException here, while a root that lacks an id reports
      // that id instead.
      return new WidgetManageMembershipFooterSectionBinding((MaterialCardView) rootView,
          contentLayout, sectionContentLayout, titleTextView);
    }
    // The missing id is the first absent one in the order contentLayout, sectionContentLayout,
    // titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
