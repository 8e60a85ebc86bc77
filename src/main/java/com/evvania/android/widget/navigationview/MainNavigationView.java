/*
 * A scrolling navigation drawer. It inflates its layout, binds its views, and shows referral text
 * built from the reward value of ReferralExperimentManager. That text is refreshed whenever an
 * ExperimentsUpdatedEvent arrives while the view is attached. Item clicks reach onItemClicked
 * through the binding class and are turned into primary NavigationItems for the listener, so
 * nothing happens on click until setListener is called.
 */
package com.evvania.android.widget.navigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.event.ExperimentsUpdatedEvent;
import com.evvania.android.managers.ReferralExperimentManager;
import com.evvania.android.util.BusProvider;
import com.evvania.android.widget.ProfileHeaderView;
import com.evvania.android.widget.navigationview.model.NavigationItem;
import com.squareup.otto.Subscribe;

public class MainNavigationView extends ScrollView {
	// Bound by MainNavigationView_ViewBinding
	ProfileHeaderView profileHeaderView;

	ViewGroup itemsContainer;

	private MainNavigationViewCallback callback;

	public MainNavigationView(Context context) {
		this(context, null);
	}

	public MainNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The layout must be inflated into this view before bind, because binding looks up the
		// header, container and item views among the inflated children.
		LayoutInflater.from(context).inflate(R.layout.view_main_navigation, this);
		ButterKnife.bind(this);

		// Sets the referral text once at construction, so it is correct before any experiments
		// event arrives.
		updateReferralValue();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Register to bus events
		BusProvider.getInstance().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregister from bus events
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void onExperimentsUpdated(ExperimentsUpdatedEvent event) {
		updateReferralValue();
	}

	private void updateReferralValue() {
		CheckedTextView referral = findViewById(R.id.item_referral);
		referral.setText(getContext().getString(R.string.referral_text, ReferralExperimentManager.getInstance().getRewardValue()));
	}

	public void setCustomerProfile(UserModel user) {
		profileHeaderView.setUserDetails(user);
	}

	public void setCheckedItem(NavigationItem item) {
		// Only PRIMARY items are checked; a CATALOG item leaves every view unchanged, and no
		// previously checked item is unchecked here.
		switch (item.getType()) {
			case PRIMARY:
				// The item's id is the view id, so an item produced by onItemClicked finds the
				// same CheckedTextView again.
				CheckedTextView item_view = itemsContainer.findViewById(item.getId());
				item_view.setChecked(true);
				break;
		}
	}

	public void setListener(MainNavigationViewCallback l) {
		callback = l;
		// The header gets the same listener, so its events and item selections go to one callback.
		profileHeaderView.setListener(l);
	}

	/**
	 * Invoked by the click listeners in MainNavigationView_ViewBinding; with no listener set,
	 * clicks are ignored.
	 */
	void onItemClicked(CheckedTextView item) {
		if (callback != null) {
			// Builds a primary item from the clicked view's id and its current text, so the name
			// follows the displayed label, including the referral text.
			callback.onItemSelected(NavigationItem.primary(item.getId(), item.getText().toString()));
		}
	}

	public interface MainNavigationViewCallback {
		/**
		 * Called when user selects one of the navigation options.
		 */
		void onItemSelected(NavigationItem item);
	}


}
