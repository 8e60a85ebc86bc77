/*
 * Shows a card summarizing one payment method, or an empty state when there is none. A progress
 * bar runs from construction until setPaymentMethod arrives. A method shows its holder name, brand
 * icon and summary text. An expired method also turns the text to the alert color, shows an alert
 * label and relabels the button as update card.
 */
package com.evvania.android.widget.userinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.interfaces.PersonalInformationInterface;
import com.evvania.android.ui.account.payment.PaymentMethodUtils;
import com.evvania.android.ui.checkout.payment.CardType;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;

public class CreditCardInfoCardView extends RelativeLayout {

    @BindView(R.id.refreshProgressBar)
    RefreshProgressBar refreshProgressBar;

    @BindView(R.id.cardHolderNameTextView)
    TextView cardHolderNameTextView;

    @BindView(R.id.cardInfoTextView)
    TextView cardInfoTextView;

    @BindView(R.id.alertLabel)
    TextView alertLabel;

    @BindView(R.id.manageCreditCardsButton)
    ActionButton manageCreditCardsButton;

    /**
     * Read only when the button is clicked, so it must be set before the first tap.
     */
    private PersonalInformationInterface listener;

    public CreditCardInfoCardView(Context context) {
        this(context, null);
    }

    public CreditCardInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.cardview_creditcard, this);
        ButterKnife.bind(this);

        setClickable(false);

        refreshProgressBar.show();
    }

    public void setListener(PersonalInformationInterface listener) {
        this.listener = listener;
    }

    /**
     * Every branch sets the text, color, icon and label visibility again. A later call with
     * another method, or with null, therefore replaces what an earlier call showed.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        refreshProgressBar.hide();

        if (paymentMethod == null) {
            showEmptyState();
        } else {
            setPaymentInfo(paymentMethod);
        }

        manageCreditCardsButton.setOnClickListener(v -> listener.onPaymentSectionTapped());
    }

    private void showEmptyState() {
        manageCreditCardsButton.setText(R.string.add_credit_card);
        cardInfoTextView.setText(R.string.no_card_attached);
        // Clears any brand icon that an earlier payment method set.
        cardInfoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        cardInfoTextView.setTextColor(getResources().getColor(R.color.body_color_primary));
        cardHolderNameTextView.setVisibility(GONE);
        alertLabel.setVisibility(GONE);
    }

    private void setPaymentInfo(PaymentMethod paymentMethod) {
        manageCreditCardsButton.setText(R.string.manage_credit_cards);
        handleDefaultCard(paymentMethod);
    }

    private void handleDefaultCard(PaymentMethod paymentMethod) {
        // An empty or missing holder name hides the row instead of showing blank text.
        if (!TextUtils.isEmpty(paymentMethod.getCardHolderName())) {
            cardHolderNameTextView.setText(paymentMethod.getCardHolderName());
            cardHolderNameTextView.setVisibility(VISIBLE);
        } else {
            cardHolderNameTextView.setVisibility(GONE);
        }

        // CardType maps the brand string to a card type; that type's front image becomes the left
        // icon of the info text.
        int resourceIdentifier = CardType.fromBrand(paymentMethod.getBrand()).getFrontResource();
        Drawable drawable = getResources().getDrawable(resourceIdentifier);
        cardInfoTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        cardInfoTextView.setText(PaymentMethodUtils.Companion.info(paymentMethod));

        // The expired branch overrides the button text that setPaymentInfo set just before.
        if (paymentMethod.isExpired()) {
            manageCreditCardsButton.setText(R.string.title_activity_update_card);
            cardInfoTextView.setTextColor(getResources().getColor(R.color.alert_color));
            alertLabel.setVisibility(VISIBLE);
            updateAlertLabelForInvalidPaymentMethod(paymentMethod);
        } else {
            cardInfoTextView.setTextColor(getResources().getColor(R.color.body_color_primary));
            alertLabel.setVisibility(GONE);
        }
    }

    /**
     * Sets the label text only; its visibility is handled by handleDefaultCard before this call.
     */
    private void updateAlertLabelForInvalidPaymentMethod(PaymentMethod paymentMethod) {
        // An expired card is the one invalid state the payment methods report.
        if (paymentMethod.isExpired()) {
            alertLabel.setText(R.string.expired);
        }
    }
}
