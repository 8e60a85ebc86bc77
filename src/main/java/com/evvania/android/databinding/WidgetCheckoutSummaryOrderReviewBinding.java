/*
 * Binds the checkout order-review section, rooted in a RelativeLayout, to typed fields for two
 * recycler views, an expansion header and layout, a header indicator image and text, and a top
 * separator. Only bind is provided, for a view that already holds this layout. It checks seven
 * child ids in order, reuses the root as contentLayout, and throws naming the first missing id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.Separator;
import com.evvania.android.widget.expansionpanel.ExpansionHeader;
import com.evvania.android.widget.expansionpanel.ExpansionLayout;

public final class WidgetCheckoutSummaryOrderReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both recycler fields are plain RecyclerView, so bind tells them apart only by id; swapping the
   * ids in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView collapsedRecyclerView;

  /**
   * Refers to the root view itself, assigned by a cast in bind rather than found among the
   * children.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView expandedRecyclerView;

  /**
   * ExpansionHeader and ExpansionLayout are held as separate fields; this class does not link one
   * to the other.
   */
  @NonNull
  public final ExpansionHeader expansionHeader;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final Separator topSeparator;

  private WidgetCheckoutSummaryOrderReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView collapsedRecyclerView, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView expandedRecyclerView, @NonNull ExpansionHeader expansionHeader,
      @NonNull ExpansionLayout expansionLayout, @NonNull ImageView headerIndicator,
      @NonNull TextView headerTextView, @NonNull Separator topSeparator) {
    this.rootView = rootView;
    this.collapsedRecyclerView = collapsedRecyclerView;
    this.contentLayout = contentLayout;
    this.expandedRecyclerView = expandedRecyclerView;
    this.expansionHeader = expansionHeader;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.headerTextView = headerTextView;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSummaryOrderReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsedRecyclerView;
      RecyclerView collapsedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedRecyclerView == null) {
        break missingId;
      }

      // The cast runs after collapsedRecyclerView is found; a root that is not a RelativeLayout
      // then fails with ClassCastException rather than a missing-id message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.expandedRecyclerView;
      RecyclerView expandedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandedRecyclerView == null) {
        break missingId;
      }

      id = R.id.expansionHeader;
      ExpansionHeader expansionHeader = ViewBindings.findChildViewById(rootView, id);
      if (expansionHeader == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      Separator topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so getRoot and
      // contentLayout return one view.
      return new WidgetCheckoutSummaryOrderReviewBinding((RelativeLayout) rootView,
          collapsedRecyclerView, contentLayout, expandedRecyclerView, expansionHeader,
          expansionLayout, headerIndicator, headerTextView, topSeparator);
    }
    // Because id is set just before each lookup, a layout missing both headerIndicator and
    // topSeparator reports headerIndicator, the first in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
