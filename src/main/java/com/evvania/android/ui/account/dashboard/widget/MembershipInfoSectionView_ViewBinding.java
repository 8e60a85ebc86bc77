/*
 * Binds the FAQ and settings text views of a MembershipInfoSectionView and routes each one's click
 * to its own handler method. The view references kept in the two fields exist so unbind can remove
 * those click listeners. unbind may be called once, after which the target's fields are null.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class MembershipInfoSectionView_ViewBinding implements Unbinder {
  private MembershipInfoSectionView target;

  private View view2131362318;

  private View view2131362323;

  public MembershipInfoSectionView_ViewBinding(MembershipInfoSectionView target, View source) {
    this.target = target;

    View view;
    // The same view object is both the field value and the click source. The description string
    // goes into the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.membership_faq, "field 'membershipFAQTextView' and method 'onFAQClicked'");
    // castView throws if the view found is not a TextView, so the field never holds a view of the
    // wrong type.
    target.membershipFAQTextView = Utils.castView(view, R.id.membership_faq, "field 'membershipFAQTextView'", TextView.class);
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClicked();
      }
    });
    // The local view variable is reused here; the FAQ view is already stored in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.membership_settings, "field 'membershipSettingsTextView' and method 'onManageMembershipSettingsClicked'");
    target.membershipSettingsTextView = Utils.castView(view, R.id.membership_settings, "field 'membershipSettingsTextView'", TextView.class);
    view2131362323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageMembershipSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipInfoSectionView target = this.target;
    // target is set to null before the views are cleared, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipFAQTextView = null;
    target.membershipSettingsTextView = null;

    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362323.setOnClickListener(null);
    view2131362323 = null;
  }
}
