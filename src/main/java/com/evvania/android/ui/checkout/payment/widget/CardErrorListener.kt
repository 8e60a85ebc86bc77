/*
 * Callback that receives a card-entry error message, or null to clear it.
 */
package com.evvania.android.ui.checkout.payment.widget

interface CardErrorListener {
    fun onTextChanged(errorMessage: String?)
}
