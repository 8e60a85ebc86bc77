/*
 * Inflates a vertical panel with pause-duration options and a pause button, and registers itself
 * as the listener of the options view. Once a duration is chosen, it enables the button and gives
 * it a click action that passes the chosen month count to an optional listener.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.account.dashboard.widget.PauseMembershipOptionsView;
import com.evvania.android.widget.ActionButton;

public class UnsubscriptionPauseMembershipView extends LinearLayout implements PauseMembershipOptionsView.PauseMembershipOptionsListener {

	public interface UnsubscriptionPauseMembershipViewListener {
		void onPauseMembership(int months);
	}

	private UnsubscriptionPauseMembershipViewListener listener;

	@BindView(R.id.pauseMembershipButton) ActionButton pauseMembershipButton;
	@BindView(R.id.pauseMembershipOptionsView) PauseMembershipOptionsView pauseMembershipOptionsView;

	public UnsubscriptionPauseMembershipView(Context context) {
		this(context, null);
	}

	public UnsubscriptionPauseMembershipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_unsubscription_pause_membership, this);
		ButterKnife.bind(this);
		setOrientation(VERTICAL);
		// Registration follows bind, because ButterKnife.bind assigns the options view field.
		pauseMembershipOptionsView.setPauseMembershipListener(this);
	}

	@Override
	public void onPauseMembershipOptionSelected(int months) {
		// Each selection replaces the previous click listener, so a tap reports the most recent
		// months value; choosing 1 and then 3 reports 3. The listener field is read at tap time,
		// so setListener may be called after a selection.
		pauseMembershipButton.setEnabled(true);
		pauseMembershipButton.setOnClickListener(v -> {
			if (listener != null) {
				listener.onPauseMembership(months);
			}
		});
	}

	public void setListener(UnsubscriptionPauseMembershipViewListener listener) {
		this.listener = listener;
	}
}
