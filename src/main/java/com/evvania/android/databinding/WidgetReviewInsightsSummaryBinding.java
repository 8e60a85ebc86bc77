/*
 * Binds the review insights summary layout: header, summary, footer and disclaimer labels plus a
 * chip group of highlights. inflate attaches the layout under a caller-supplied parent and binds
 * that parent, which then serves as the root. bind checks the five children in a fixed order and
 * throws an exception naming the first one missing, so a binding exists only when all five were
 * found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.chip.ChipGroup;

public final class WidgetReviewInsightsSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView headerTextView;

  /**
   * Only the group itself is bound, and no chips are created here.
   */
  @NonNull
  public final ChipGroup highlightsChipGroup;

  @NonNull
  public final TextView summaryTextView;

  private WidgetReviewInsightsSummaryBinding(@NonNull View rootView,
      @NonNull TextView disclaimerTextView, @NonNull TextView footerTextView,
      @NonNull TextView headerTextView, @NonNull ChipGroup highlightsChipGroup,
      @NonNull TextView summaryTextView) {
    this.rootView = rootView;
    this.disclaimerTextView = disclaimerTextView;
    this.footerTextView = footerTextView;
    this.headerTextView = headerTextView;
    this.highlightsChipGroup = highlightsChipGroup;
    this.summaryTextView = summaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewInsightsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the layout's views are attached to it
    // and it becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent, so the following bind searches parent.
    inflater.inflate(R.layout.widget_review_insights_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewInsightsSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order of lookups decides which id is reported when several views are missing. For
    // example, a layout without both the header and summary views reports headerTextView, because
    // it is checked first.
    missingId: {
      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // ChipGroup comes from the Material Components library, so a plain ViewGroup under this id
      // fails with ClassCastException rather than being reported as missing.
      id = R.id.highlightsChipGroup;
      ChipGroup highlightsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (highlightsChipGroup == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      // Every argument passed here has already been checked for null, which keeps the @NonNull
      // fields accurate.
      return new WidgetReviewInsightsSummaryBinding(rootView, disclaimerTextView, footerTextView,
          headerTextView, highlightsChipGroup, summaryTextView);
    }
    // Reached only through a break, so id is the last id tried, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
