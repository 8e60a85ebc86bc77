/*
 * Holds whether a membership is paused and the pause end date as a string; both are set once in
 * the constructor and only read afterwards through the two getters.
 */
package com.evvania.android.ui.account.membership.unsubscription.model;

public class DisplayableMembershipStatus {

	private boolean pausedMembership;
	private String pauseMembershipEndDate;

	public DisplayableMembershipStatus(boolean pausedMembership, String pauseMembershipEndDate) {
		this.pausedMembership = pausedMembership;
		this.pauseMembershipEndDate = pauseMembershipEndDate;
	}

	public boolean isPausedMembership() {
		return pausedMembership;
	}

	public String getPauseMembershipEndDate() {
		return pauseMembershipEndDate;
	}
}
