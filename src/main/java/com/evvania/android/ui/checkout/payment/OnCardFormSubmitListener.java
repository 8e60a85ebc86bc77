/*
 * Callback for a submitted card form, split between adding a new card and updating an existing
 * payment method identified by id and integrator.
 */
package com.evvania.android.ui.checkout.payment;

import com.evvania.android.data.checkout.CardData;

public interface OnCardFormSubmitListener {
    void onAddPaymentMethod(CardData cardData);
    void onUpdatePaymentMethod(String paymentMethodId,
                               String paymentMethodIntegrator,
                               boolean isMakeDefault,
                               CardData cardData);
}
