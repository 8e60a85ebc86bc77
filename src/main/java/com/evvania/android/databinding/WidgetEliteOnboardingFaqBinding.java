/*
 * Exposes a LinearLayout root, thirteen child views found by id, and the root itself again as
 * contentLayout. The children form three sets, each with an ExpansionLayout, a question TextView,
 * an answer TextView and a header ImageView, plus one MaterialButton. bind resolves every child
 * before calling the private constructor, which just stores the references, so a binding exists
 * only when all children were found. Callers then read the public final fields directly, and none
 * of them can be reassigned.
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

public final class WidgetEliteOnboardingFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind fills this with the root itself, so it and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The three ExpansionLayout fields use the app's own widget type, so the lookup assigns to that
   * type without a visible cast. A view of another type under the same id raises
   * ClassCastException at that assignment.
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
  public final MaterialButton viewAllFaqsButton;

  private WidgetEliteOnboardingFaqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ExpansionLayout expansionLayout,
      @NonNull ExpansionLayout expansionLayout2, @NonNull ExpansionLayout expansionLayout3,
      @NonNull TextView faqAnswer1, @NonNull TextView faqAnswer2, @NonNull TextView faqAnswer3,
      @NonNull TextView faqQuestion1, @NonNull TextView faqQuestion2,
      @NonNull TextView faqQuestion3, @NonNull ImageView headerIndicator,
      @NonNull ImageView headerIndicator2, @NonNull ImageView headerIndicator3,
      @NonNull MaterialButton viewAllFaqsButton) {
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
    this.viewAllFaqsButton = viewAllFaqsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOnboardingFaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Taken before any lookup and never null-checked. The cast is the only check, so a root that
      // is not a LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Children are checked in this fixed order, and the first null breaks out of the block with
      // id still set. For example, if faqAnswer2 and headerIndicator3 are both absent, only
      // faqAnswer2 is reported.
      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.expansionLayout2;
      ExpansionLayout expansionLayout2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewAllFaqsButton;
      MaterialButton viewAllFaqsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllFaqsButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again to match the
      // constructor's LinearLayout parameter.
      return new WidgetEliteOnboardingFaqBinding((LinearLayout) rootView, contentLayout,
          expansionLayout, expansionLayout2, expansionLayout3, faqAnswer1, faqAnswer2, faqAnswer3,
          faqQuestion1, faqQuestion2, faqQuestion3, headerIndicator, headerIndicator2,
          headerIndicator3, viewAllFaqsButton);
    }
    // getResourceName converts the saved numeric id into its package:type/entry name for the
    // message. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
