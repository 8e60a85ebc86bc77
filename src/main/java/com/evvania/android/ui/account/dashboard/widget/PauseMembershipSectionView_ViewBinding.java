/*
 * Binds the title, description, pause button and resume button of a PauseMembershipSectionView and
 * routes each button's click to the matching handler. Each button is both a field on the target
 * and a click source. Its reference is kept here so unbind can detach its listener after the
 * fields are nulled. unbind works once; a second call throws.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class PauseMembershipSectionView_ViewBinding implements Unbinder {
  private PauseMembershipSectionView target;

  private View view2131362458;

  private View view2131362568;

  public PauseMembershipSectionView_ViewBinding(PauseMembershipSectionView target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_textview, "field 'descriptionTextView'", TextView.class);
    // Throws IllegalStateException if the layout has no pause_membership_button; castView below
    // throws if it is not an ActionButton.
    view = Utils.findRequiredView(source, R.id.pause_membership_button, "field 'pauseMembershipButton' and method 'onPauseMembershipButtonClicked'");
    target.pauseMembershipButton = Utils.castView(view, R.id.pause_membership_button, "field 'pauseMembershipButton'", ActionButton.class);
    view2131362458 = view;
    // Clicks are debounced, so a rapid double tap on pause or resume reaches the listener only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseMembershipButtonClicked();
      }
    });
    // The resume button is bound the same way. Both buttons are wired whichever one setDetails
    // shows.
    view = Utils.findRequiredView(source, R.id.resume_membership_button, "field 'resumeMembershipButton' and method 'onResumeMembershipButtonClicked'");
    target.resumeMembershipButton = Utils.castView(view, R.id.resume_membership_button, "field 'resumeMembershipButton'", ActionButton.class);
    view2131362568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResumeMembershipButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PauseMembershipSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.pauseMembershipButton = null;
    target.resumeMembershipButton = null;

    // Removing the listeners stops the buttons from calling the target after unbind.
    view2131362458.setOnClickListener(null);
    view2131362458 = null;
    view2131362568.setOnClickListener(null);
    view2131362568 = null;
  }
}
