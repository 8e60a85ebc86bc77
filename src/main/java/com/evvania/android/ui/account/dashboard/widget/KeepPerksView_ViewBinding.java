/*
 * Finds the button, label and badge views inside a KeepPerksView, stores them in its fields and
 * routes button clicks to onPromoCodeButtonClicked. unbind reverses this, and only once. The kept
 * button reference lets unbind detach the click listener after the target's fields are nulled.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class KeepPerksView_ViewBinding implements Unbinder {
  private KeepPerksView target;

  private View view2131362515;

  public KeepPerksView_ViewBinding(KeepPerksView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout lacks this id, so a
    // renamed id fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.promo_code_button, "field 'promoCodeButton' and method 'onPromoCodeButtonClicked'");
    target.promoCodeButton = Utils.castView(view, R.id.promo_code_button, "field 'promoCodeButton'", ActionButton.class);
    view2131362515 = view;
    // The debouncing listener ignores a click that arrives before its re-enable is posted back to
    // the main thread, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeButtonClicked();
      }
    });
    target.keepPerksLabel = Utils.findRequiredViewAsType(source, R.id.keep_perks_label, "field 'keepPerksLabel'", TextView.class);
    target.badgeContainer = Utils.findRequiredView(source, R.id.badge_container, "field 'badgeContainer'");
  }

  @Override
  public void unbind() {
    KeepPerksView target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCodeButton = null;
    target.keepPerksLabel = null;
    target.badgeContainer = null;

    view2131362515.setOnClickListener(null);
    view2131362515 = null;
  }
}
