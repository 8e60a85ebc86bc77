/*
 * Card-entry form that checks the cardholder name and card fields, turns them into a Stripe card
 * token, and hands the token id to the listener from BasePaymentFragment. The Stripe client is
 * made on attach. Views are found and masked in onCreateView, and error handling and the save
 * button are wired in onViewCreated. A save tap runs validation, then tokenizing. Success passes
 * the token id on, and failure shows a dialog and stops the loading state. displayLoading and
 * displayPaymentDisclaimer are public so the owner can drive them after onViewCreated.
 */
package com.evvania.android.ui.checkout.payment

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.ui.account.payment.BasePaymentFragment
import com.evvania.android.ui.checkout.payment.widget.CardErrorListener
import com.evvania.android.ui.checkout.payment.widget.configure
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.MaterialButton
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.clarity.Clarity
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import com.stripe.android.view.CardInputWidget

class PaymentFragment : BasePaymentFragment() {

    private lateinit var stripe: Stripe
    private lateinit var nameTextField: TextInputLayout
    private lateinit var cardInputWidget: CardInputWidget
    private lateinit var cardErrorTextView: TextView
    private lateinit var saveButton: MaterialButton
    private lateinit var paymentDisclaimerTextView: TextView

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Built at attach time so it exists before any save tap can reach tokenizeCardInformation.
        stripe = Stripe(requireContext(), "YOUR_STRIPE_PUBLISHABLE_KEY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_payment, container, false)

        nameTextField = view.findViewById(R.id.nameTextField)
        cardInputWidget = view.findViewById(R.id.cardInputWidget)
        cardErrorTextView = view.findViewById(R.id.cardErrorTextView)
        saveButton = view.findViewById(R.id.saveButton)
        paymentDisclaimerTextView = view.findViewById(R.id.paymentDisclaimerTextView)

        // The name and card views are masked in Clarity session recordings as soon as they are
        // found.
        occludeSensitiveViews(nameTextField, cardInputWidget)

        return view
    }

    private fun occludeSensitiveViews(nameTextField: View, cardInputWidget: View) {
        Clarity.maskView(nameTextField)
        Clarity.maskView(cardInputWidget)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes the empty-name error once the user edits the field.
        nameTextField.addClearErrorTextWatcher()
        cardInputWidget.configure(object : CardErrorListener {
            override fun onTextChanged(errorText: String?) {
                // A null or empty error hides the label, and any other text shows it.
                cardErrorTextView.isVisible = !errorText.isNullOrEmpty()
                cardErrorTextView.text = errorText
            }
        })

        saveButton.setOnClickListener {
            if (paymentInfoIsValid()) tokenizeCardInformation()
        }

        // Called after all wiring, so the listener can safely call displayLoading or
        // displayPaymentDisclaimer.
        listener?.onViewCreated()
    }

    fun displayLoading(loading: Boolean) {
        saveButton.setLoading(loading)
    }

    /**
     * The text is rebuilt even when hidden: "learn more" is made bold and clickable, and a tap on
     * it goes to the listener.
     */
    fun displayPaymentDisclaimer(shouldDisplay: Boolean) {
        paymentDisclaimerTextView.isVisible = shouldDisplay

        val learnMoreText = requireContext().getString(R.string.learn_more)

        TextDecorator.decorate(
            paymentDisclaimerTextView,
            requireContext().getString(R.string.payment_disclaimer)
        ).setTextStyle(Typeface.BOLD, learnMoreText)
            .makeTextClickable(
                { _, _ -> listener?.onTapPaymentDisclaimer() },
                true,
                learnMoreText
            ).build()
    }

    private fun tokenizeCardInformation() {
        // cardParams is null while the card entry is incomplete; the method then returns before
        // loading starts. The local name shadows the widget field.
        val cardInputWidget = cardInputWidget.cardParams ?: return
        // The trimmed name goes into the params sent to Stripe.
        cardInputWidget.name = nameTextField.editText?.text.toString().trim()

        // Loading starts before the async call; only the error path turns it off here, so on
        // success the listener or owner must clear it.
        displayLoading(true)

        stripe.createCardToken(
            cardInputWidget,
            callback = object : ApiResultCallback<Token> {
                override fun onSuccess(result: Token) {
                    listener?.onCreateCardTokenSuccessful(result.id)
                }

                override fun onError(e: Exception) {
                    displayErrorMessage(e.localizedMessage)
                    displayLoading(false)
                }
            }
        )
    }

    /**
     * The name is checked first; input of "  " trims to empty, sets the field error and returns
     * false without checking the card.
     */
    private fun paymentInfoIsValid(): Boolean {
        val nameInput = nameTextField.editText?.text.toString().trim()
        if (nameInput.isEmpty()) {
            nameTextField.error = getString(R.string.generic_empty_field_error)
            return false
        }

        // False when cardParams is null, since null is not a CardParams.
        return cardInputWidget.cardParams is CardParams
    }

    private fun displayErrorMessage(message: String) {
        // Plain dialog with a title, the Stripe error message and a dismiss-only OK button.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.error))
        builder.setPositiveButton(getString(R.string.ok), null)
        builder.setMessage(message)
        builder.show()
    }
}
