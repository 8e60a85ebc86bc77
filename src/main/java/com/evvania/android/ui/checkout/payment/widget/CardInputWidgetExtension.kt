/*
 * Wires a card input widget to a CardErrorListener: it looks up the four child fields, makes the
 * postal code required, and styles each field with the body text appearance and the theme's error
 * color. Validation changes for number, expiry and CVC arrive through the card-valid callback,
 * while postal-code messages arrive through the postal field's own listener. Both paths report to
 * the same listener.
 */
package com.evvania.android.ui.checkout.payment.widget

import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CardValidCallback
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.PostalCodeEditText

fun CardInputWidget.configure(errorListener: CardErrorListener?) {
    // Each lookup assumes the ID exists inside the widget; a missing view makes the assignment to
    // the non-null declared type fail.
    val cardNumberEditText: CardNumberEditText = findViewById(R.id.card_number_edit_text)
    val expiryDateEditText: ExpiryDateEditText = findViewById(R.id.expiry_date_edit_text)
    val cvcEditText: CvcEditText = findViewById(R.id.cvc_edit_text)
    val postalCodeEditText: PostalCodeEditText = findViewById(R.id.postal_code_edit_text)
    postalCodeRequired = true

    // Only the first invalid field is reported. When all fields are valid, the list is empty and
    // null is sent to clear the message.
    setCardValidCallback { _, fields ->
        when (fields.firstOrNull()) {
            CardValidCallback.Fields.Number -> {
                // Even when the number is the first invalid field, a message is sent only if that
                // field's shouldShowError is true; otherwise null clears any earlier message.
                errorListener?.onTextChanged(if (cardNumberEditText.shouldShowError) context.getString(R.string.invalid_card_number) else null)
            }
            CardValidCallback.Fields.Expiry -> {
                errorListener?.onTextChanged(if (expiryDateEditText.shouldShowError) context.getString(R.string.invalid_card_expire_date) else null)
            }
            CardValidCallback.Fields.Cvc -> {
                errorListener?.onTextChanged(if (cvcEditText.shouldShowError) context.getString(R.string.invalid_card_cvv) else null)
            }
            null -> {
                errorListener?.onTextChanged(null)
            }
            else -> {
            }
        }
    }

    cardNumberEditText.setTextAppearance(R.style.TextAppearance_Body)
    cardNumberEditText.setErrorColor(ColorUtils.themeColor(cardNumberEditText.context, R.attr.colorError))
    expiryDateEditText.setTextAppearance(R.style.TextAppearance_Body)
    expiryDateEditText.setErrorColor(ColorUtils.themeColor(expiryDateEditText.context, R.attr.colorError))
    cvcEditText.setErrorColor(ColorUtils.themeColor(cvcEditText.context, R.attr.colorError))
    cvcEditText.setTextAppearance(R.style.TextAppearance_Body)
    postalCodeEditText.setErrorColor(ColorUtils.themeColor(postalCodeEditText.context, R.attr.colorError))
    postalCodeEditText.hint = postalCodeEditText.context.getString(R.string.stripe_acc_label_zip)
    postalCodeEditText.setTextAppearance(R.style.TextAppearance_Body)
    // Example: with number, expiry and CVC showing no error and a non-empty argument, the zip-code
    // string is sent; if any of those three shows an error, or the argument is null or empty, null
    // is sent instead.
    postalCodeEditText.setErrorMessageListener { postalCode ->
        errorListener?.onTextChanged(
            if (!cardNumberEditText.shouldShowError && !expiryDateEditText.shouldShowError && !cvcEditText.shouldShowError && !postalCode.isNullOrEmpty()) postalCodeEditText.context.getString(R.string.invalid_card_zip_code) else null
        )
    }
}
