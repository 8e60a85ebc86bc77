/*
 * Binds an offers section: a LinearLayout root, also exposed as contentLayout, containing an
 * AutoScrollRecyclerView and a SectionHeaderWidget. bind searches for the list and then the
 * header, and returns the wrapper once both are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.section.SectionHeaderWidget;
import com.evvania.android.widget.recyclerview.AutoScrollRecyclerView;

public final class WidgetForYouOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AutoScrollRecyclerView recyclerView;

  @NonNull
  public final SectionHeaderWidget sectionHeaderWidget;

  private WidgetForYouOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AutoScrollRecyclerView recyclerView,
      @NonNull SectionHeaderWidget sectionHeaderWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.sectionHeaderWidget = sectionHeaderWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The result is typed as AutoScrollRecyclerView, so a plain RecyclerView with this id would
      // fail the cast on assignment rather than return null.
      AutoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderWidget;
      SectionHeaderWidget sectionHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWidget == null) {
        break missingId;
      }

      // contentLayout is the root cast earlier, so both getRoot() and contentLayout refer to the
      // same LinearLayout.
      return new WidgetForYouOffersBinding((LinearLayout) rootView, contentLayout, recyclerView,
          sectionHeaderWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
