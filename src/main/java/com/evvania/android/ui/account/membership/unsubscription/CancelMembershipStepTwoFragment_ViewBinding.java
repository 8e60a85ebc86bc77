/*
 * Binds the pause and contact widgets of step two to the fragment's fields. It also wires the
 * not-interested button, which has no field of its own, to onNotInterestedButtonClicked through a
 * debouncing click listener. The button view is kept only in this binding, so unbind can remove
 * its listener.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionContactCustomerCareView;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionPauseMembershipView;

public class CancelMembershipStepTwoFragment_ViewBinding implements Unbinder
{
	private CancelMembershipStepTwoFragment target;

	private View notInterestedButtonView;

	@UiThread public CancelMembershipStepTwoFragment_ViewBinding(CancelMembershipStepTwoFragment target, View source)
	{
		this.target = target;

		target.pauseMembershipView = Utils.findRequiredViewAsType(source, R.id.pause_membership_view, "field 'pauseMembershipView'", UnsubscriptionPauseMembershipView.class);
		target.contactCustomerCareView = Utils.findRequiredViewAsType(source, R.id.contact_customer_care_view, "field 'contactCustomerCareView'", UnsubscriptionContactCustomerCareView.class);

		View view;
		// Only the method is named because no fragment field receives this view; a missing id
		// still throws.
		view = Utils.findRequiredView(source, R.id.not_interested_button, "method 'onNotInterestedButtonClicked'");
		notInterestedButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onNotInterestedButtonClicked();
			}
		});
	}

	@Override @CallSuper public void unbind()
	{
		CancelMembershipStepTwoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pauseMembershipView = null;
		target.contactCustomerCareView = null;

		// Clearing the click listener stops taps from reaching the fragment after unbind.
		notInterestedButtonView.setOnClickListener(null);
		notInterestedButtonView = null;
	}
}
