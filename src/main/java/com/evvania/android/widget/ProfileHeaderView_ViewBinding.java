/*
 * Fills the five ProfileHeaderView text fields from whichever header layout was inflated, and
 * clears them on unbind. Every lookup is required, so both header layouts must define all five
 * ids. A missing id throws an IllegalStateException naming the field.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProfileHeaderView_ViewBinding implements Unbinder {
  private ProfileHeaderView target;

  public ProfileHeaderView_ViewBinding(ProfileHeaderView target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.profileEmailTextView, "field 'emailTextView'", TextView.class);
    target.vipMemberTextView = Utils.findRequiredViewAsType(source, R.id.profileVipTextView, "field 'vipMemberTextView'", TextView.class);
    target.editProfileTextView = Utils.findRequiredViewAsType(source, R.id.profileEditTextView, "field 'editProfileTextView'", TextView.class);
    target.customerInitialTextView = Utils.findRequiredViewAsType(source, R.id.customerInitialTextView, "field 'customerInitialTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileHeaderView target = this.target;
    // A second unbind throws here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.emailTextView = null;
    target.vipMemberTextView = null;
    target.editProfileTextView = null;
    target.customerInitialTextView = null;
  }
}
