/*
 * Callbacks for taps on the payment, sizes and address sections of personal information.
 */
package com.evvania.android.interfaces;

public interface PersonalInformationInterface {
    void onPaymentSectionTapped();

    void onEditSizesSectionTapped();

    void onAddressSectionTapped();
}
