/*
 * A selectable card that shows a pause length in months, the end date for that pause, and a radio
 * button. The month count comes from an XML attribute and can be replaced through
 * setPauseDuration; getNumberOfMonths reports it to PauseMembershipOptionsView. setChecked is
 * driven from outside. It updates the radio button after a short delay and animates the card
 * between a flat outlined look and a raised look without an outline.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.CustomerUtils;
import com.google.android.material.card.MaterialCardView;

public class PauseMembershipChoiceView extends MaterialCardView {

    TextView titleTextview;
    TextView subtitleTextView;
    RadioButton radioButton;
    private int numberOfMonths;

    public PauseMembershipChoiceView(Context context) {
        this(context, null);
    }

    public PauseMembershipChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_pause_membership_choice, this);
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PauseMembershipChoiceView);
        // Defaults to 0 months when the attribute is absent. ButterKnife.bind must already have
        // run, because setPauseDuration writes to the bound text views.
        numberOfMonths = typedArray.getInt(0, 0);
        setPauseDuration(numberOfMonths);
        typedArray.recycle();

        setCardBackgroundColor(getResources().getColor(android.R.color.white));
        setStrokeColor(getResources().getColor(R.color.separator_color));
        setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_xxs));
        setCardElevation(0);
    }

    public void setPauseDuration(int numberOfMonths) {
        this.numberOfMonths = numberOfMonths;
        // The month count both selects the plural form and fills the format argument; for example,
        // 3 picks the "other" form and formats it with 3.
        titleTextview.setText(getContext().getResources().getQuantityString(R.plurals.months_plurals, numberOfMonths, numberOfMonths));
        // The end date comes from CustomerUtils for the same month count, so the title and
        // subtitle always describe the same duration.
        subtitleTextView.setText(getContext().getResources().getString(R.string.pause_membership_end_date, CustomerUtils.INSTANCE.getPaymentVacationEndDate(numberOfMonths)));
    }

    public int getNumberOfMonths() {
        return numberOfMonths;
    }

    /**
     * super is not called, so only the radio button and the card's stroke and elevation reflect
     * the state.
     */
    @Override
    public void setChecked(boolean isChecked) {
        updateRadioButtonState(isChecked);
        animateCardElevation(isChecked);
    }

    private void updateRadioButtonState(final boolean isChecked) {
        // The radio button changes about 5 ms later through its message queue, not during this
        // call. Reading radioButton.isChecked right after setChecked can return the old state.
        radioButton.postDelayed(() -> radioButton.setChecked(isChecked), 5);
    }

    private void animateCardElevation(boolean isChecked) {
        setStrokeColor(getResources().getColor(isChecked ? android.R.color.transparent : R.color.separator_color));
        // When checked, the stroke turns transparent and the elevation goes to card_elevation.
        // When unchecked, the stroke returns to separator_color and the elevation to 0.
        final float newElevation = isChecked ? getResources().getDimensionPixelSize(R.dimen.card_elevation) : 0;
        // Animates setCardElevation by property name over 200 ms, starting from the current
        // elevation.
        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(this, "cardElevation", getCardElevation(), newElevation);
        elevationAnimator.setDuration(200);
        elevationAnimator.start();
    }
}
