/*
 * A vertical section that shows one of two states from the skip data. The active payment-vacation
 * state shows a resume button; the inactive state shows a pause button. Button taps are passed to
 * a listener. ButterKnife.bind, through PauseMembershipSectionView_ViewBinding, must fill the text
 * and button fields first, which the constructor does. Until setDetails is called, the texts and
 * button visibility are those of the inflated layout.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.util.CustomerUtils;
import com.evvania.android.widget.ActionButton;

public class PauseMembershipSectionView extends LinearLayout {

    TextView titleTextView;
    TextView descriptionTextView;
    ActionButton pauseMembershipButton;
    ActionButton resumeMembershipButton;

    private PauseMembershipSectionViewListener listener;

    public PauseMembershipSectionView(Context context) {
        this(context, null);
    }

    public PauseMembershipSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pause_membership_section, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

    public void setListener(PauseMembershipSectionViewListener listener) {
        this.listener = listener;
    }

    /**
     * skipData must not be null, because its fields are read directly; payment_vacation_until is
     * used only when payment_vacation is true.
     */
    public void setDetails(UserModel.SkipData skipData) {
        boolean isPaymentVacationActive = skipData.payment_vacation;
        String paymentVacationEnd = skipData.payment_vacation_until;

        if (isPaymentVacationActive) {
            // The remaining month count picks the plural form and fills it; for example, 2 gives
            // the months string for 2, which is then placed into the active title.
            int paymentVacationLeftInMonths = CustomerUtils.getPaymentVacationLeftInMonths(paymentVacationEnd);
            titleTextView.setText(getContext().getString(R.string.payment_vacation_active_title, getContext().getResources().getQuantityString(R.plurals.months_plurals, paymentVacationLeftInMonths, paymentVacationLeftInMonths)));
            // The description shows the next charge date that CustomerUtils derives from the
            // vacation end string.
            descriptionTextView.setText(getContext().getString(R.string.payment_vacation_active_description, CustomerUtils.getNextAutochargeDate(paymentVacationEnd)));

            // In each branch exactly one of the two buttons is visible. The hidden one is GONE, so
            // it takes no space.
            pauseMembershipButton.setVisibility(GONE);
            resumeMembershipButton.setVisibility(VISIBLE);
        } else {
            titleTextView.setText(R.string.payment_vacation_inactive_title);
            descriptionTextView.setText(R.string.payment_vacation_inactive_description);

            pauseMembershipButton.setVisibility(VISIBLE);
            resumeMembershipButton.setVisibility(GONE);
        }
    }

    /**
     * Package-private so the binding class in the same package can call it; a tap with no listener
     * does nothing.
     */
    void onPauseMembershipButtonClicked() {
        if (listener != null) listener.onPauseMembershipButtonClicked();
    }

    void onResumeMembershipButtonClicked() {
        if (listener != null) listener.onResumeMembershipButtonClicked();
    }

    public interface PauseMembershipSectionViewListener {
        void onPauseMembershipButtonClicked();
        void onResumeMembershipButtonClicked();
    }
}
