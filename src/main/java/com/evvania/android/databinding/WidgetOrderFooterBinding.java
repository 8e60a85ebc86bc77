/*
 * Gives typed access to the order footer views: cancel and return buttons with their sections, a
 * banner, a priority care item, a totals summary and an expandable transactions area. bind takes a
 * root that is already inflated, since no inflate method is offered, and looks up ten children in
 * a fixed order. Only when all ten are found does it cast the root to LinearLayout and build the
 * holder; the first absent child ends bind with a NullPointerException naming it, and later
 * children are never looked up.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryWidget;
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareItemWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.expandable.ExpandableWidget;
import com.evvania.android.widget.base.info.BannerWidget;

public final class WidgetOrderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelOrderButton;

  @NonNull
  public final LinearLayout cancelOrderSection;

  @NonNull
  public final MaterialButton createRMAButton;

  @NonNull
  public final BannerWidget eliteBoxInfoWidget;

  @NonNull
  public final PriorityCareItemWidget priorityCareWidget;

  @NonNull
  public final LinearLayout rmaFaqSectionView;

  @NonNull
  public final TextView rmaFaqTextView;

  @NonNull
  public final LinearLayout rmaSectionView;

  @NonNull
  public final OrderTotalsSummaryWidget totalsSummaryWidget;

  @NonNull
  public final ExpandableWidget transactionsLayout;

  private WidgetOrderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelOrderButton, @NonNull LinearLayout cancelOrderSection,
      @NonNull MaterialButton createRMAButton, @NonNull BannerWidget eliteBoxInfoWidget,
      @NonNull PriorityCareItemWidget priorityCareWidget, @NonNull LinearLayout rmaFaqSectionView,
      @NonNull TextView rmaFaqTextView, @NonNull LinearLayout rmaSectionView,
      @NonNull OrderTotalsSummaryWidget totalsSummaryWidget,
      @NonNull ExpandableWidget transactionsLayout) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.cancelOrderSection = cancelOrderSection;
    this.createRMAButton = createRMAButton;
    this.eliteBoxInfoWidget = eliteBoxInfoWidget;
    this.priorityCareWidget = priorityCareWidget;
    this.rmaFaqSectionView = rmaFaqSectionView;
    this.rmaFaqTextView = rmaFaqTextView;
    this.rmaSectionView = rmaSectionView;
    this.totalsSummaryWidget = totalsSummaryWidget;
    this.transactionsLayout = transactionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view whose tree holds these ids; the root is checked for type only at the final
   * cast, after every lookup has succeeded.
   */
  @NonNull
  public static WidgetOrderFooterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, search the tree, break on null, so
    // after a break id names the view that failed.
    missingId: {
      // Lookups run in the field order; if rmaFaqTextView were missing, the six earlier views
      // would be found and the message would name rmaFaqTextView while the last three are never
      // searched.
      id = R.id.cancelOrderButton;
      MaterialButton cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.cancelOrderSection;
      LinearLayout cancelOrderSection = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderSection == null) {
        break missingId;
      }

      id = R.id.createRMAButton;
      MaterialButton createRMAButton = ViewBindings.findChildViewById(rootView, id);
      if (createRMAButton == null) {
        break missingId;
      }

      // The banner and priority care views are custom widget types; a view with the right id but
      // another class fails at the typed assignment with ClassCastException, not with the
      // missing-id error.
      id = R.id.eliteBoxInfoWidget;
      BannerWidget eliteBoxInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (eliteBoxInfoWidget == null) {
        break missingId;
      }

      id = R.id.priorityCareWidget;
      PriorityCareItemWidget priorityCareWidget = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareWidget == null) {
        break missingId;
      }

      id = R.id.rmaFaqSectionView;
      LinearLayout rmaFaqSectionView = ViewBindings.findChildViewById(rootView, id);
      if (rmaFaqSectionView == null) {
        break missingId;
      }

      id = R.id.rmaFaqTextView;
      TextView rmaFaqTextView = ViewBindings.findChildViewById(rootView, id);
      if (rmaFaqTextView == null) {
        break missingId;
      }

      id = R.id.rmaSectionView;
      LinearLayout rmaSectionView = ViewBindings.findChildViewById(rootView, id);
      if (rmaSectionView == null) {
        break missingId;
      }

      id = R.id.totalsSummaryWidget;
      OrderTotalsSummaryWidget totalsSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (totalsSummaryWidget == null) {
        break missingId;
      }

      id = R.id.transactionsLayout;
      ExpandableWidget transactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because getRoot promises that type; any other root throws
      // ClassCastException here.
      return new WidgetOrderFooterBinding((LinearLayout) rootView, cancelOrderButton,
          cancelOrderSection, createRMAButton, eliteBoxInfoWidget, priorityCareWidget,
          rmaFaqSectionView, rmaFaqTextView, rmaSectionView, totalsSummaryWidget,
          transactionsLayout);
    }
    // getResourceName yields the package:type/entry form, so the error names the view rather than
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
