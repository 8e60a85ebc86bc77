/*
 * Binds the "Most Popular" label and the two choice cards of a PauseMembershipOptionsView. A click
 * on either card goes to onPauseMembershipChoiceClicked with that card as the argument, and both
 * cards are collected into choiceWidgets. The two kept view references let unbind remove the click
 * listeners.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class PauseMembershipOptionsView_ViewBinding implements Unbinder {
  private PauseMembershipOptionsView target;

  private View view2131362460;

  private View view2131362459;

  public PauseMembershipOptionsView_ViewBinding(PauseMembershipOptionsView target,
      View source) {
    this.target = target;

    View view;
    target.mostPopularTextView = Utils.findRequiredViewAsType(source, R.id.most_popular_textview, "field 'mostPopularTextView'", TextView.class);
    // Only the click method is bound for this view here; the card is looked up again below to
    // build the list.
    view = Utils.findRequiredView(source, R.id.choice_1, "method 'onPauseMembershipChoiceClicked'");
    view2131362460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to PauseMembershipChoiceView and throws
        // IllegalStateException if it is another type.
        target.onPauseMembershipChoiceClicked(Utils.castParam(p0, "doClick", 0, "onPauseMembershipChoiceClicked", 0, PauseMembershipChoiceView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_2, "method 'onPauseMembershipChoiceClicked'");
    view2131362459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseMembershipChoiceClicked(Utils.castParam(p0, "doClick", 0, "onPauseMembershipChoiceClicked", 0, PauseMembershipChoiceView.class));
      }
    });
    // listFilteringNull drops null entries, but the required lookups never return null. The list
    // therefore holds two cards, choice_1 first, whatever their visibility.
    target.choiceWidgets = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.choice_1, "field 'choiceWidgets'", PauseMembershipChoiceView.class), Utils.findRequiredViewAsType(source, R.id.choice_2, "field 'choiceWidgets'", PauseMembershipChoiceView.class));
  }

  @Override
  public void unbind() {
    PauseMembershipOptionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mostPopularTextView = null;
    target.choiceWidgets = null;

    // The listener removal uses the views stored here, because the target's fields are already
    // cleared.
    view2131362460.setOnClickListener(null);
    view2131362460 = null;
    view2131362459.setOnClickListener(null);
    view2131362459 = null;
  }
}
