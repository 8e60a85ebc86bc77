/*
 * Binds the five view fields of a PersonalInformationFragment to views in its inflated layout and
 * nulls them again on unbind. No click listeners are set here, because card taps reach the
 * fragment through listeners it registers itself. unbind is allowed only once per binding.
 */
package com.evvania.android.ui.account.info;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.userinfo.AddressInfoCardView;
import com.evvania.android.widget.userinfo.CreditCardInfoCardView;
import com.evvania.android.widget.userinfo.CustomerSizesCardView;
import com.evvania.android.widget.userinfo.PersonalInfoCardView;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
  private PersonalInformationFragment target;

  @UiThread
  public PersonalInformationFragment_ViewBinding(PersonalInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so a layout
    // missing any of the five views fails at bind time rather than later.
    target.customerSizesCardView = Utils.findRequiredViewAsType(source, R.id.layout_customer_sizes, "field 'customerSizesCardView'", CustomerSizesCardView.class);
    target.personalInfoCardView = Utils.findRequiredViewAsType(source, R.id.customer_info_card_view, "field 'personalInfoCardView'", PersonalInfoCardView.class);
    target.creditCardInfoCardView = Utils.findRequiredViewAsType(source, R.id.payment_info_card_view, "field 'creditCardInfoCardView'", CreditCardInfoCardView.class);
    target.addressInfoCardView = Utils.findRequiredViewAsType(source, R.id.address_info_card_view, "field 'addressInfoCardView'", AddressInfoCardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // The first unbind clears target, so a repeated call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null, so fragment code must not use them after onDestroyView.
    target.customerSizesCardView = null;
    target.personalInfoCardView = null;
    target.creditCardInfoCardView = null;
    target.addressInfoCardView = null;
    target.scrollView = null;
  }
}
