/*
 * Wraps an inflated footer layout whose root is a LinearLayout, giving typed, final references to
 * three expansion layouts, three question and answer text pairs, three header indicator images, a
 * title and a button. The static bind method is the only way to build an instance here. It
 * resolves every child by id under the given root, then either passes them all to the private
 * constructor or throws naming the first id it could not find. getRoot hands back that same root
 * view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.expansionpanel.ExpansionLayout;

/**
 * Instances cannot change after construction: every field is final and assigned once in the
 * constructor.
 */
public final class WidgetEliteOrderConfirmationFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child view: bind fills it by casting the root itself, so contentLayout and
   * getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * expansionLayout, expansionLayout2 and expansionLayout3 are separate views, each matched to its
   * own id; the same holds for the faqQuestion, faqAnswer and headerIndicator sets below.
   */
  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ExpansionLayout expansionLayout2;

  @NonNull
  public final ExpansionLayout expansionLayout3;

  @NonNull
  public final TextView faqAnswer1;

  @NonNull
  public final TextView faqAnswer2;

  @NonNull
  public final TextView faqAnswer3;

  @NonNull
  public final TextView faqQuestion1;

  @NonNull
  public final TextView faqQuestion2;

  @NonNull
  public final TextView faqQuestion3;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final ImageView headerIndicator2;

  @NonNull
  public final ImageView headerIndicator3;

  @NonNull
  public final TextView titleTextView;

  /**
   * Resolved last in bind, so it is searched only after every other child has been found.
   */
  @NonNull
  public final MaterialButton viewAllFaqsButton;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor itself does no checks.
   */
  private WidgetEliteOrderConfirmationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ExpansionLayout expansionLayout,
      @NonNull ExpansionLayout expansionLayout2, @NonNull ExpansionLayout expansionLayout3,
      @NonNull TextView faqAnswer1, @NonNull TextView faqAnswer2, @NonNull TextView faqAnswer3,
      @NonNull TextView faqQuestion1, @NonNull TextView faqQuestion2,
      @NonNull TextView faqQuestion3, @NonNull ImageView headerIndicator,
      @NonNull ImageView headerIndicator2, @NonNull ImageView headerIndicator3,
      @NonNull TextView titleTextView, @NonNull MaterialButton viewAllFaqsButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expansionLayout = expansionLayout;
    this.expansionLayout2 = expansionLayout2;
    this.expansionLayout3 = expansionLayout3;
    this.faqAnswer1 = faqAnswer1;
    this.faqAnswer2 = faqAnswer2;
    this.faqAnswer3 = faqAnswer3;
    this.faqQuestion1 = faqQuestion1;
    this.faqQuestion2 = faqQuestion2;
    this.faqQuestion3 = faqQuestion3;
    this.headerIndicator = headerIndicator;
    this.headerIndicator2 = headerIndicator2;
    this.headerIndicator3 = headerIndicator3;
    this.titleTextView = titleTextView;
    this.viewAllFaqsButton = viewAllFaqsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first null, so views later in the list are never
   * searched when an earlier one is absent.
   */
  @NonNull
  public static WidgetEliteOrderConfirmationFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below, with id
    // still holding the id whose lookup failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.expansionLayout2;
      ExpansionLayout expansionLayout2 = ViewBindings.findChildViewById(rootView, id);
      // Example: if expansionLayout2 is absent and everything else exists, the break here leaves
      // id set to its id, and the message names expansionLayout2 alone.
      if (expansionLayout2 == null) {
        break missingId;
      }

      id = R.id.expansionLayout3;
      ExpansionLayout expansionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout3 == null) {
        break missingId;
      }

      id = R.id.faqAnswer1;
      TextView faqAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer1 == null) {
        break missingId;
      }

      id = R.id.faqAnswer2;
      TextView faqAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer2 == null) {
        break missingId;
      }

      id = R.id.faqAnswer3;
      TextView faqAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer3 == null) {
        break missingId;
      }

      id = R.id.faqQuestion1;
      TextView faqQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion1 == null) {
        break missingId;
      }

      id = R.id.faqQuestion2;
      TextView faqQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion2 == null) {
        break missingId;
      }

      id = R.id.faqQuestion3;
      TextView faqQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion3 == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.headerIndicator2;
      ImageView headerIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator2 == null) {
        break missingId;
      }

      id = R.id.headerIndicator3;
      ImageView headerIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator3 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewAllFaqsButton;
      MaterialButton viewAllFaqsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllFaqsButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again for the
      // constructor's rootView parameter, which the earlier cast guarantees will pass.
      return new WidgetEliteOrderConfirmationFooterBinding((LinearLayout) rootView, contentLayout,
          expansionLayout, expansionLayout2, expansionLayout3, faqAnswer1, faqAnswer2, faqAnswer3,
          faqQuestion1, faqQuestion2, faqQuestion3, headerIndicator, headerIndicator2,
          headerIndicator3, titleTextView, viewAllFaqsButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
