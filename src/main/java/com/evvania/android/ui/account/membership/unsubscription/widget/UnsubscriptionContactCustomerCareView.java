/*
 * Inflates a vertical panel that offers one way to reach customer care: a messenger button when
 * the messaging app is installed, otherwise a dial button. Taps on the visible button go to an
 * optional listener, which decides what the contact action does. The choice is made once in the
 * constructor after binding, so installing or removing the app later does not change which button
 * shows.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.util.PackageManagerUtils;
import com.evvania.android.widget.ActionButton;

public class UnsubscriptionContactCustomerCareView extends LinearLayout {

	public interface UnsubscriptionContactCustomerCareViewListener {
		void onContactViaMessenger();
		void onContactViewPhoneCall();
	}

	private UnsubscriptionContactCustomerCareViewListener listener;

	@BindView(R.id.messengerButton) ActionButton messengerButton;
	@BindView(R.id.dialButton) ActionButton dialButton;

	public UnsubscriptionContactCustomerCareView(Context context) {
		this(context, null);
	}

	public UnsubscriptionContactCustomerCareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_unsubscription_contact_customer_care, this);
		ButterKnife.bind(this);

		setOrientation(VERTICAL);
		// Must run after ButterKnife.bind, which assigns the two button fields that this method
		// reads.
		setupActiveContactButton();
	}

	private void setupActiveContactButton() {
		// Exactly one of the two buttons stays visible. GONE also removes the hidden button from
		// layout, so it takes no space.
		if (PackageManagerUtils.isFBMessengerInstalled(getContext())) {
			messengerButton.setVisibility(View.VISIBLE);
			dialButton.setVisibility(View.GONE);
		} else {
			messengerButton.setVisibility(View.GONE);
			dialButton.setVisibility(View.VISIBLE);
		}
	}

	public void setListener(UnsubscriptionContactCustomerCareViewListener listener) {
		this.listener = listener;
	}

	@OnClick(R.id.messengerButton)
	void onMessengerButtonClicked() {
		if (listener != null) listener.onContactViaMessenger();
	}

	@OnClick(R.id.dialButton)
	void onDialButtonClicked() {
		if (listener != null) listener.onContactViewPhoneCall();
	}
}
