/*
 * Inflates a vertical pink panel that holds an upgrade button, and forwards taps on that button to
 * a single optional listener.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;

public class EliteOnboardingView extends LinearLayout {

	public interface EliteOnboardingViewListener {
		void onEliteOnboardingButtonClicked();
	}

	private EliteOnboardingViewListener listener;

	public EliteOnboardingView(Context context) {
		this(context, null);
	}

	public EliteOnboardingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_elite_onboarding, this);
		// Binding must come after inflation, so that the upgrade button exists when its click
		// handler is attached.
		ButterKnife.bind(this);

		setOrientation(VERTICAL);
		setBackgroundResource(R.color.pink);
	}

	public void setListener(EliteOnboardingViewListener listener) {
		this.listener = listener;
	}

	@OnClick(R.id.upgradeToEliteButton)
	void onUpgradeToEliteButtonClicked() {
		// Taps made before setListener, or after it is given null, are silently dropped.
		if (listener != null) listener.onEliteOnboardingButtonClicked();
	}
}
