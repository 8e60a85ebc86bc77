/*
 * Holds typed references to the views of a shipping section whose root is a LinearLayout: a
 * separator, a priority care area, a progress indicator, a list and a section title. The static
 * bind method finds each required child by id under the given root and throws if one is absent.
 * Otherwise the private constructor stores every view in a public final field, and callers read
 * those fields and getRoot; nothing is looked up again after binding.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryPriorityCareWidget;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.Separator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WidgetCheckoutSummaryShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Separator bottomSeparator;

  /**
   * The same object as the root view: bind casts the root rather than looking this view up, so
   * changes made through contentLayout also apply to getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout priorityCareContentLayout;

  @NonNull
  public final CheckoutSummaryPriorityCareWidget priorityCareWidget;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AMTextView sectionNameTextView;

  private WidgetCheckoutSummaryShippingBinding(@NonNull LinearLayout rootView,
      @NonNull Separator bottomSeparator, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout priorityCareContentLayout,
      @NonNull CheckoutSummaryPriorityCareWidget priorityCareWidget,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull AMTextView sectionNameTextView) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.contentLayout = contentLayout;
    this.priorityCareContentLayout = priorityCareContentLayout;
    this.priorityCareWidget = priorityCareWidget;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.sectionNameTextView = sectionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one that is absent. id
   * always holds the id currently being looked up, so after a break it names the missing view.
   * Example: if bottomSeparator is found but priorityCareContentLayout is not, the block exits
   * with id set to R.id.priorityCareContentLayout, and the message names that resource.
   */
  @NonNull
  public static WidgetCheckoutSummaryShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomSeparator;
      // findChildViewById searches the views below rootView, not rootView itself, so a root that
      // is not a ViewGroup yields null here.
      Separator bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // The cast happens only after bottomSeparator is found, so when the separator is missing, a
      // root of the wrong type is reported as a missing view rather than as a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.priorityCareContentLayout;
      LinearLayout priorityCareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareContentLayout == null) {
        break missingId;
      }

      id = R.id.priorityCareWidget;
      CheckoutSummaryPriorityCareWidget priorityCareWidget = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareWidget == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionNameTextView;
      AMTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      return new WidgetCheckoutSummaryShippingBinding((LinearLayout) rootView, bottomSeparator,
          contentLayout, priorityCareContentLayout, priorityCareWidget, progressIndicator,
          recyclerView, sectionNameTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
