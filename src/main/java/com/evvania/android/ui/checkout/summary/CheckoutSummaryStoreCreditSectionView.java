/*
 * Shows a store-credit toggle with a line giving the applied and available credit amounts.
 * setDetails hides the row when there is no payment data or no available credit, and otherwise
 * fills the switch and subtitle. A tap anywhere on the section, or on the switch, calls
 * applyStoreCredit or removeStoreCredit on the listener, which must be set first.
 */
package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.payment.DisplayablePaymentInfo;
import com.evvania.android.util.PriceFormatUtils;

public class CheckoutSummaryStoreCreditSectionView extends FrameLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    View storeCreditContainer;
    TextView subtitleTextView;
    Switch useStoreCreditSwitch;

    private CheckoutUserActionsInterface listener;

    public CheckoutSummaryStoreCreditSectionView(Context context) {
        this(context, null);
    }

    public CheckoutSummaryStoreCreditSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background is set on the whole FrameLayout because the whole section is clickable.
        setBackgroundResource(R.drawable.cell_bg);

        LayoutInflater.from(context).inflate(R.layout.view_checkout_summary_store_credit_section, this);
        ButterKnife.bind(this);
        // The container starts hidden until setDetails shows that credit is available.
        displayStoreCreditContainer(false);
        // Clicks on the section itself are routed to onClick, which toggles the switch.
        setOnClickListener(this);
    }

    public void displayStoreCreditContainer(boolean shouldDisplay) {
        storeCreditContainer.setVisibility(shouldDisplay ? VISIBLE : GONE);
    }

    public void setStoreCreditInformation(boolean isStoreCreditUsed, float applied, float available) {
        // The callback is removed while the server-provided state is applied, so that setChecked
        // does not trigger applyStoreCredit or removeStoreCredit. It is restored afterwards for
        // user toggles.
        useStoreCreditSwitch.setOnCheckedChangeListener(null);
        useStoreCreditSwitch.setChecked(isStoreCreditUsed);
        // The subtitle string receives the applied amount first and the available amount second,
        // each formatted with currency.
        subtitleTextView.setText(getContext().getString(R.string.used_store_credits_info, PriceFormatUtils.getPriceWithCurrency(applied), PriceFormatUtils.getPriceWithCurrency(available)));
    useStoreCreditSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        if (isChecked){
            listener.applyStoreCredit();
        } else {
            listener.removeStoreCredit();
        }
    }

    public void setDetails(CheckoutResource<DisplayablePaymentInfo> paymentInfoResource) {
    DisplayablePaymentInfo paymentInfo = paymentInfoResource.getData();

        // Unlike the shipping section, a loading resource is not checked here: only missing data
        // hides the row.
        if (paymentInfo == null) {
            displayStoreCreditContainer(false);
            return;
        }

        float available = paymentInfo.getAvailableStoreCredit();
        float applied = paymentInfo.getUsedStoreCredit();
        boolean isStoreCreditUsed = paymentInfo.isStoreCreditAppliedToOrder();

        // The row is shown only for strictly positive credit; for example, available 0 with
        // applied 0 hides it, while available 10 with applied 3 shows it.
        boolean shouldDisplayStoreCredit = available > 0;
        displayStoreCreditContainer(shouldDisplayStoreCredit);
        // The switch and subtitle are filled even when the row is hidden, so they are current if
        // it is shown later.
        setStoreCreditInformation(isStoreCreditUsed, applied, available);
    }


    public void setListener(CheckoutUserActionsInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Toggling programmatically still reaches onCheckedChanged when the listener is attached,
        // so a tap on the section has the same effect as a tap on the switch.
        useStoreCreditSwitch.setChecked(!useStoreCreditSwitch.isChecked());
    }
}
