/*
 * Finds the three title views of a WelcomeOfferView by id under the source view and assigns them
 * to its package-visible fields, then clears them on unbind. Each lookup throws at construction if
 * the id is missing or the view has the wrong type, and the quoted string names the field in that
 * error.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.htmltextview.HtmlTextView;

public class WelcomeOfferView_ViewBinding implements Unbinder {
  private WelcomeOfferView target;

  public WelcomeOfferView_ViewBinding(WelcomeOfferView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.welcome_offer_first_title, "field 'titleTextView'", TextView.class);
    target.secondTitleTextView = Utils.findRequiredViewAsType(source, R.id.welcome_offer_second_title, "field 'secondTitleTextView'", HtmlTextView.class);
    target.thirdTitleTextView = Utils.findRequiredViewAsType(source, R.id.welcome_offer_third_title, "field 'thirdTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeOfferView target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.secondTitleTextView = null;
    target.thirdTitleTextView = null;
  }
}
