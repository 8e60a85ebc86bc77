/*
 * Shows the SMS marketing opt-in row: a checkbox whose label carries the reward value from
 * SMSOptinExperimentManager, and a disclaimer whose terms and privacy phrases are tappable.
 * Checkbox changes and disclaimer taps go to the listener, and display shows or removes the row's
 * container.
 */
package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.managers.SMSOptinExperimentManager;
import com.evvania.android.util.ResourceUtils;
import com.evvania.android.util.TextDecorator;

public class CheckoutSummarySMSOptinSectionView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    View smsOptinContainer;
    CheckBox smsOptinCheckBox;
    TextView disclaimerTextView;

    /**
     * May still be null when the checkbox or links are used, since the constructor attaches their
     * handlers before setListener runs; each use checks for null and drops the event.
     */
    private CheckoutUserActionsInterface listener;

    public CheckoutSummarySMSOptinSectionView(Context context) {
        this(context, null);
    }

    public CheckoutSummarySMSOptinSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_checkout_summary_sms_optin_section, this);
        ButterKnife.bind(this);

        // Attached after binding, as smsOptinCheckBox is only set once the bind has run.
        smsOptinCheckBox.setOnCheckedChangeListener(this);

        ResourceUtils.setTypeface(smsOptinCheckBox, R.font.montserrat_medium);
        smsOptinCheckBox.setText(getResources().getString(R.string.checkout_sms_optin_title, SMSOptinExperimentManager.getInstance().getRewardValue()));

        decorateDisclaiemr();
    }

    private void decorateDisclaiemr() {
        TextDecorator decorator = TextDecorator.decorate(disclaimerTextView, getContext().getString(R.string.checkout_sms_optin_disclaimer));
        // Gives the help and stop phrases in the disclaimer the caption style.
        decorator.setTextAppearance(R.style.TextAppearance_Caption, getContext().getString(R.string.disclaimer_help));
        decorator.setTextAppearance(R.style.TextAppearance_Caption, getContext().getString(R.string.disclaimer_stop));
        // The lambdas read the listener field at tap time, so a listener set later still receives
        // the taps.
        decorator.makeTextClickable((widget, selectedText) -> {
                    if (listener != null)
                        listener.tapOnDisclaimerTermsAndConditions();
                }, true, getContext().getString(R.string.terms_and_conditions));
        decorator.makeTextClickable((widget, selectedText) -> {
                    if (listener != null)
                        listener.tapOnDisclaimerPrivacyPolicy();
                }, true, getContext().getString(R.string.privacy_policy));
        decorator.build();
    }

    public void setListener(CheckoutUserActionsInterface listener) {
        this.listener = listener;
    }

    public void display(boolean visible) {
        // GONE removes the container from layout rather than leaving a blank space.
        smsOptinContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on every checked change, from a tap or from code, and passes the new state.
        if (listener != null) listener.enrollForMarketingSMS(isChecked);
    }
}
