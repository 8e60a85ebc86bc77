/*
 * Renders the shipping block of the checkout summary: estimated delivery, an optional disclaimer
 * and an optional promoted shipping method that the user can switch on or off. The constructor
 * inflates the layout and binds the fields, and setDetails fills them from a CheckoutResource.
 * Toggling the switch, either directly or by tapping its container, reports the choice through the
 * listener set with setListener. That listener must be set before the switch can change, because
 * onCheckedChanged calls it without a null check.
 */
package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.checkout.ShippingMethod;
import com.evvania.android.ui.checkout.shipping.DisplayableShippingInfo;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;

public class CheckoutSummaryShippingSectionView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * These package-private fields are assigned by the generated binding class during
     * ButterKnife.bind(this).
     */
    TextView titleTextView;
    TextView subtitleTextView;
    View promotedShippingMethodContainer;
    Switch promotedShippingMethodSwitch;
    TextView promotedShippingMethodTitleTextView;
    TextView promotedShippingMethodSubtitleTextView;
    TextView disclaimerTextView;
    TextView extraInfoTextView;
    View bottomSeparator;

    private CheckoutUserActionsInterface listener;

    public CheckoutSummaryShippingSectionView(Context context) {
        this(context, null);
    }

    public CheckoutSummaryShippingSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the section's children directly to this
        // RelativeLayout before binding looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_checkout_summary_shipping_section, this);
        ButterKnife.bind(this);
    }

    public void setDetails(CheckoutResource<DisplayableShippingInfo> detailsResource) {
        // The data is read before the loading check, but it is used only after both early returns.
        DisplayableShippingInfo shippingInfo = detailsResource.getData();

        // While loading, the method returns without touching any view, so the previous content
        // stays on screen.
        if (detailsResource.isLoading()) {
            return;
        }

        if (shippingInfo == null) {
            return;
        }

        // The title is only ever made visible here; an empty estimate does not hide it again.
        if (!StringUtils.isEmpty(shippingInfo.getEstimatedDelivery())) {
            titleTextView.setVisibility(View.VISIBLE);
        }

        // The subtitle is set even when the estimate is empty, which blanks any earlier text.
        subtitleTextView.setText(shippingInfo.getEstimatedDelivery());
        setupDisclaimer(shippingInfo.getDisclaimer());
        setupPromotedEstimatedDelivery(shippingInfo);
    }

    private void setupDisclaimer(String disclaimer) {
        // An empty disclaimer hides the row entirely instead of showing an empty TextView.
        if (StringUtils.isEmpty(disclaimer)) {
            disclaimerTextView.setVisibility(GONE);
        } else {
            disclaimerTextView.setVisibility(VISIBLE);
            disclaimerTextView.setText(disclaimer);
        }
    }

    public void setListener(CheckoutUserActionsInterface listener) {
        this.listener = listener;
    }

    private void setupPromotedEstimatedDelivery(DisplayableShippingInfo shippingInfo) {
        if (shippingInfo.canDisplayPromotedShippingMethod()) {
            // The promoted method is read only after canDisplayPromotedShippingMethod() returns
            // true.
            final ShippingMethod promotedShippingMethod = shippingInfo.getPromotedShippingMethod();

            promotedShippingMethodContainer.setVisibility(View.VISIBLE);
            bottomSeparator.setVisibility(View.VISIBLE);

            // The listener is detached before setChecked so that reflecting the server state does
            // not fire promoteShippingMethod or downgradeShippingMethod. It is reattached at the
            // end, so only later user changes are reported.
            promotedShippingMethodSwitch.setOnCheckedChangeListener(null);
            promotedShippingMethodSwitch.setChecked(promotedShippingMethod.selected);

            setupShippingMethodTitle(promotedShippingMethod);
            promotedShippingMethodSubtitleTextView.setText(getContext().getString(R.string.checkout_promoted_shipping_method_subtitle, promotedShippingMethod.estimated_delivery));

            promotedShippingMethodSwitch.setOnCheckedChangeListener(this);
        } else {
            // The separator follows the container, so it is hidden when there is no promoted row.
            promotedShippingMethodContainer.setVisibility(View.GONE);
            bottomSeparator.setVisibility(View.GONE);
        }
    }

    private void setupShippingMethodTitle(ShippingMethod method) {
        // A fee of exactly 0 shows the localized "free" text, passed through Html.fromHtml so
        // markup in the title string is rendered. Any other fee is formatted as a price; for
        // example, a fee of 4.5 goes through PriceFormatUtils.getPriceWithCurrency.
        if (method.shipping_fee == 0) {
            // The extra-info text is updated only in the free case; with a non-zero fee it keeps
            // whatever was shown before.
            setupOverWrittedShippingFee(method.getOverwrittenShippingFee());
            promotedShippingMethodTitleTextView.setText(Html.fromHtml(getContext().getString(R.string.checkout_promoted_shipping_method_title, method.title, getContext().getString(R.string.free))));
        } else {
            promotedShippingMethodTitleTextView.setText(getContext().getString(R.string.checkout_promoted_shipping_method_title, method.title, PriceFormatUtils.getPriceWithCurrency(method.shipping_fee)));
        }
    }

    private void setupOverWrittedShippingFee(float overwrittenShippingFee) {
        // A positive overwritten fee is shown struck through next to the free label, for example a
        // fee of 5 crossed out. Zero or a negative value clears the text.
        if (overwrittenShippingFee > 0) {
            extraInfoTextView.setText(PriceFormatUtils.getPriceWithCurrency(overwrittenShippingFee));
            // The strike-through flag is OR-ed onto the existing paint flags so that other flags
            // are kept.
            extraInfoTextView.setPaintFlags(extraInfoTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            extraInfoTextView.setText("");
        }
    }

    /**
     * Flipping the switch here goes through onCheckedChanged when the listener is attached, so
     * tapping the container acts like tapping the switch.
     */
    public void onContainerClicked() {
        promotedShippingMethodSwitch.setChecked(!promotedShippingMethodSwitch.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        // Checked maps to promoting the method and unchecked to downgrading it; the section does
        // not wait for a result.
        if (isChecked) {
            listener.promoteShippingMethod();
        } else {
            listener.downgradeShippingMethod();
        }
    }
}
