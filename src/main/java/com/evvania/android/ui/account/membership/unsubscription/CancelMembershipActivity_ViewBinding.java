/*
 * Binds the cancel-membership activity's view pager, progress bar and progress bar container from
 * its layout onto the activity's fields. Unbind reverses this and then calls the base binding's
 * unbind.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.widget.SimpleProgressBar;

public class CancelMembershipActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private CancelMembershipActivity target;

	@androidx.annotation.UiThread public CancelMembershipActivity_ViewBinding(CancelMembershipActivity target, View source)
	{
		super(target, source);

		this.target = target;

		// A missing id or a view of another class throws at bind time, and the message names the
		// quoted field, so the layout must keep these ids and types.
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SimpleProgressBar.class);
		target.progressBarContainer = Utils.findRequiredView(source, R.id.progress_bar_container, "field 'progressBarContainer'");
	}

	@Override public void unbind()
	{
		CancelMembershipActivity target = this.target;
		// Because the first unbind nulls target, any second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.progressBar = null;
		target.progressBarContainer = null;

		super.unbind();
	}
}
