/*
 * Looks up the three widgets of the unsubscription confirmation layout by id and stores them on
 * the fragment's package-visible fields. Unbind nulls them again, and it can succeed only once per
 * binding.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.account.dashboard.widget.KeepPerksView;
import com.evvania.android.ui.account.membership.unsubscription.widget.EliteOnboardingView;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionConfirmationView;

public class CancelMembershipConfirmationFragment_ViewBinding implements Unbinder
{
	private CancelMembershipConfirmationFragment target;

	@UiThread public CancelMembershipConfirmationFragment_ViewBinding(CancelMembershipConfirmationFragment target, View source)
	{
		this.target = target;

		// Each view is required: a missing id or wrong widget class throws with the quoted field
		// name, before onCreateView reaches its setListener calls.
		target.unsubscribeConfirmationView = Utils.findRequiredViewAsType(source, R.id.unsubscribe_confirmation_view, "field 'unsubscribeConfirmationView'", UnsubscriptionConfirmationView.class);
		target.keepPerksView = Utils.findRequiredViewAsType(source, R.id.keep_perks_view, "field 'keepPerksView'", KeepPerksView.class);
		target.eliteOnboardingView = Utils.findRequiredViewAsType(source, R.id.elite_onboarding_view, "field 'eliteOnboardingView'", EliteOnboardingView.class);
	}

	@Override @CallSuper public void unbind()
	{
		CancelMembershipConfirmationFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before the fields makes any later unbind hit the exception above.
		this.target = null;

		target.unsubscribeConfirmationView = null;
		target.keepPerksView = null;
		target.eliteOnboardingView = null;
	}
}
