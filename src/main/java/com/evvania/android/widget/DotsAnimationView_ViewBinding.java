/*
 * Looks up the three dot TextViews of a DotsAnimationView by id and assigns them to its fields.
 * unbind() nulls them and may run only once.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class DotsAnimationView_ViewBinding implements Unbinder {
  private DotsAnimationView target;

  public DotsAnimationView_ViewBinding(DotsAnimationView target, View source) {
    this.target = target;

    // All three are required: a missing id or a view that is not a TextView throws, with the field
    // name in the message.
    target.dot1TextView = Utils.findRequiredViewAsType(source, R.id.dot_1_text_view, "field 'dot1TextView'", TextView.class);
    target.dot2TextView = Utils.findRequiredViewAsType(source, R.id.dot_2_text_view, "field 'dot2TextView'", TextView.class);
    target.dot3TextView = Utils.findRequiredViewAsType(source, R.id.dot_3_text_view, "field 'dot3TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DotsAnimationView target = this.target;
    // Because target is cleared just after this check, a repeated unbind() throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot1TextView = null;
    target.dot2TextView = null;
    target.dot3TextView = null;
  }
}
