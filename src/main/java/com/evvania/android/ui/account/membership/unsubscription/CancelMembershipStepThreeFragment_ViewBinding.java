/*
 * Binds step three of the cancellation: it stores the cancel button, keep-perks widget and
 * disclaimer checkbox on the fragment. Taps on the button and check changes on the box are
 * forwarded to the fragment's handlers. Since the binding installs those listeners itself, it
 * keeps its own references to the two views so unbind can detach them after nulling the fragment's
 * fields.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.account.dashboard.widget.KeepPerksView;
import com.evvania.android.widget.ActionButton;

public class CancelMembershipStepThreeFragment_ViewBinding implements Unbinder
{
	private CancelMembershipStepThreeFragment target;

	/**
	 * Raw view references kept here so the listeners can still be removed once the target's fields
	 * are nulled.
	 */
	private View cancelMembershipView;
	private View disclaimerCheckBoxView;

	@UiThread public CancelMembershipStepThreeFragment_ViewBinding(CancelMembershipStepThreeFragment target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.cancel_membership_button, "field 'cancelMembershipButton' and method 'onCancelMembershipButtonClicked'");
		// The view is found once and then cast, so the field and the click listener share one
		// instance.
		target.cancelMembershipButton = Utils.castView(view, R.id.cancel_membership_button, "field 'cancelMembershipButton'", ActionButton.class);
		cancelMembershipView = view;
		// The debouncing listener drops clicks that arrive before its reset runs on the main
		// thread, so a quick double tap reaches onCancelMembershipButtonClicked once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onCancelMembershipButtonClicked();
			}
		});
		target.keepPerksView = Utils.findRequiredViewAsType(source, R.id.keep_perks_view, "field 'keepPerksView'", KeepPerksView.class);
		view = Utils.findRequiredView(source, R.id.disclaimer_check_box, "field 'disclaimerCheckBox' and method 'onDisclaimerCheckedChanged'");
		target.disclaimerCheckBox = Utils.castView(view, R.id.disclaimer_check_box, "field 'disclaimerCheckBox'", CheckBox.class);
		disclaimerCheckBoxView = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton p0, boolean p1)
			{
				// castParam checks that the sender is a CheckBox before passing it on; the boolean
				// checked argument is not forwarded to the handler.
				target.onDisclaimerCheckedChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onDisclaimerCheckedChanged", 0, CheckBox.class));
			}
		});
	}

	@Override @CallSuper public void unbind()
	{
		CancelMembershipStepThreeFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cancelMembershipButton = null;
		target.keepPerksView = null;
		target.disclaimerCheckBox = null;

		// Removing both listeners stops these views from calling into the fragment after unbind.
		cancelMembershipView.setOnClickListener(null);
		cancelMembershipView = null;
		((CompoundButton) disclaimerCheckBoxView).setOnCheckedChangeListener(null);
		disclaimerCheckBoxView = null;
	}
}
