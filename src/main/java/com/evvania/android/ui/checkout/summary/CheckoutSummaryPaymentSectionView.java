/*
 * Shows the payment method row of the checkout summary: a shimmering placeholder while loading, an
 * add-card prompt when no card is set, and the masked card number, expiry and brand icon once a
 * card is known. setDetails picks the state; for a known card, displayData fills the text and then
 * displayErrorState recolours the row for a card flagged invalid or resets it for a valid one.
 * Because the same view is reused across updates, the reset branch has to undo what the error
 * branch changes. Taps are sent to the listener's viewPaymentSection.
 */
package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.ui.checkout.payment.CardType;
import com.evvania.android.ui.checkout.payment.DisplayablePaymentInfo;
import com.evvania.android.util.DrawableUtils;
import com.evvania.android.widget.SkeletonView;

public class CheckoutSummaryPaymentSectionView extends RelativeLayout {
    SkeletonView paymentContainer;
    TextView emptyStateTextView;
    TextView titleTextView;
    TextView descriptionTextView;
    ImageView editIconImageView;
    ImageView cardTypeIconImageView;

    private CheckoutUserActionsInterface listener;

    public CheckoutSummaryPaymentSectionView(Context context) {
        this(context, null);
    }

    public CheckoutSummaryPaymentSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_checkout_summary_payment_section, this);
        setBackgroundResource(android.R.color.white);

        ButterKnife.bind(this);
        // Must come after binding, since it uses the bound emptyStateTextView.
        setupTintIconForEmptyStateTextView();
    }

    private void setupTintIconForEmptyStateTextView() {
        Drawable tintedDrawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.baseline_control_point_black_18, R.color.alert_color);
        emptyStateTextView.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null);
    }

    public void setListener(CheckoutUserActionsInterface listener) {
        this.listener = listener;
    }

    void onPaymentContainerClicked() {
        listener.viewPaymentSection();
    }

    public void setDetails(CheckoutResource<DisplayablePaymentInfo> paymentCheckoutResource) {
        // Data is read before the loading check, but loading still wins, so data that arrives with
        // a loading resource is not shown.
        DisplayablePaymentInfo displayablePaymentInfo = paymentCheckoutResource.getData();
        if (paymentCheckoutResource.isLoading()) {
            displayLoadingState();
        } else if (displayablePaymentInfo != null && displayablePaymentInfo.getPaymentMethod() != null) {
            displayDataState();
            displayData(displayablePaymentInfo.getPaymentMethod());
        } else {
            displayEmptyState();
        }
    }

    private void displayData(PaymentMethod paymentMethod) {
        // Fills the masked-number and expiry string resources with the last four digits and the
        // month and year.
        titleTextView.setText(getContext().getString(R.string.checkout_payment_method_masked, paymentMethod.getLast4()));
        descriptionTextView.setText(getContext().getString(R.string.checkout_payment_method_expiration_date, paymentMethod.getExpirationMonth(), paymentMethod.getExpirationYear()));
        cardTypeIconImageView.setImageResource(CardType.fromBrand(paymentMethod.getType()).getFrontResource());

        // Runs after the texts are set, so for an invalid card the expiry line is then replaced by
        // the expired message.
        if (paymentMethod.isInvalid()) {
            displayErrorState(true);
        } else {
            displayErrorState(false);
        }
    }

    private void displayErrorState(boolean displayError) {
        if (displayError) {
            // The edit icon becomes the alert icon and, with both texts, takes the alert colour.
            editIconImageView.setImageResource(R.drawable.alert_icon);
            ImageViewCompat.setImageTintList(editIconImageView, ColorStateList.valueOf(getResources().getColor(R.color.alert_color)));

            descriptionTextView.setTextColor(getResources().getColor(R.color.alert_color));
            titleTextView.setTextColor(getResources().getColor(R.color.alert_color));

            cardTypeIconImageView.setBackgroundResource(R.drawable.card_icon_bg_error);
            descriptionTextView.setText(R.string.checkout_error_card_expired);
        } else {
            editIconImageView.setImageResource(R.drawable.edit_icon);
            ImageViewCompat.setImageTintList(editIconImageView, ColorStateList.valueOf(getResources().getColor(R.color.icon_button_tint_color)));

            descriptionTextView.setTextColor(getResources().getColor(R.color.body_color_primary));
            // The title is reset by reapplying its text appearance rather than by a direct colour
            // call.
            titleTextView.setTextAppearance(getContext(), R.style.TextAppearance_Body_Primary);

            cardTypeIconImageView.setBackgroundResource(R.drawable.card_icon_bg_normal);
        }
    }

    public void displayLoadingState() {
        paymentContainer.startShimmerAnimation();

        titleTextView.setVisibility(VISIBLE);
        descriptionTextView.setVisibility(VISIBLE);
        cardTypeIconImageView.setVisibility(VISIBLE);
        // While loading, the card icon shows only a background-colour block with a transparent
        // image, clearing any earlier brand icon.
        cardTypeIconImageView.setBackgroundResource(R.color.background_color);
        cardTypeIconImageView.setImageResource(android.R.color.transparent);
        editIconImageView.setVisibility(GONE);
        emptyStateTextView.setVisibility(GONE);
    }

    private void displayEmptyState() {
        paymentContainer.stopShimmerAnimation();
        titleTextView.setVisibility(INVISIBLE);
        descriptionTextView.setVisibility(INVISIBLE);
        // Hidden views are INVISIBLE, so they keep their space while the prompt shows.
        cardTypeIconImageView.setVisibility(INVISIBLE);
        editIconImageView.setVisibility(INVISIBLE);
        emptyStateTextView.setVisibility(VISIBLE);
        emptyStateTextView.setText(R.string.checkout_add_credit_card);
    }

    private void displayDataState() {
        paymentContainer.stopShimmerAnimation();
        titleTextView.setVisibility(VISIBLE);
        descriptionTextView.setVisibility(VISIBLE);
        cardTypeIconImageView.setVisibility(VISIBLE);
        editIconImageView.setVisibility(VISIBLE);
        emptyStateTextView.setVisibility(GONE);
    }
}
