/*
 * Inflates a vertical white panel holding an OK button, and reports taps on it to one optional
 * listener as an unsubscription confirmation.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;

public class UnsubscriptionConfirmationView extends LinearLayout {

	public interface UnsubscriptionConfirmationViewListener {
		void onUnsubscribeConfirmationButtonClicked();
	}

	private UnsubscriptionConfirmationViewListener listener;

	public UnsubscriptionConfirmationView(Context context) {
		this(context, null);
	}

	public UnsubscriptionConfirmationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_unsubscription_confirmation, this);
		// Must run after inflate, which adds the OK button as a child of this view.
		ButterKnife.bind(this);

		setOrientation(VERTICAL);
		setBackgroundResource(android.R.color.white);
	}

	public void setListener(UnsubscriptionConfirmationViewListener listener) {
		this.listener = listener;
	}

	/**
	 * This method is public, so code outside the package can trigger the same confirmation as a
	 * tap. With no listener set, the call does nothing.
	 */
	@OnClick(R.id.okButton)
	public void onOKButtonClicked() {
		if (listener != null) listener.onUnsubscribeConfirmationButtonClicked();
	}
}
