/*
 * An email-first sign-in form view that puts its layout inside itself and forwards user actions to
 * one optional AuthVerifyEmailFormListener. Tapping the continue button trims the email and checks
 * it against the platform email pattern. The listener gets the address only if it matches;
 * otherwise the field shows an error. Callbacks read the listener at tap time, so it can be set
 * after construction.
 */
package com.evvania.android.ui.account.auth.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAuthVerifyEmailFormBinding
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.microsoft.clarity.Clarity

class AuthVerifyEmailFormWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Declared above init so it is inflated before the setup calls read it.
     */
    private val binding = WidgetAuthVerifyEmailFormBinding.inflate(LayoutInflater.from(context), this)

    private var listener: AuthVerifyEmailFormListener? = null

    init {
        orientation = VERTICAL

        setupEmailTextField()

        setupContinueWithEmailButton()
        setupContinueWithGoogleButton()
        setupContinueWithFacebookButton()
        setupDisclaimerTextView()

        occludeSensitiveViews()
    }

    fun getListener(): AuthVerifyEmailFormListener? = listener

    fun setListener(newListener: AuthVerifyEmailFormListener?) {
        listener = newListener
    }

    private fun occludeSensitiveViews() {
        // Masks the email field in Clarity session recordings.
        Clarity.maskView(binding.emailTextField)
    }

    private fun setupEmailTextField() {
        binding.emailTextField.addClearErrorTextWatcher()
    }

    private fun setupContinueWithEmailButton() {
        binding.continueWithEmailButton.setOnClickListener {
            val email = binding.emailTextField.editText?.text.toString().trim()

            if (fieldsAreValid(email)) {
                listener?.onVerifyEmailButtonTapped(email)
            }
        }
    }

    /**
     * matches() requires the whole string to fit the pattern, so text with an address inside it
     * still fails.
     */
    private fun fieldsAreValid(emailInput: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            binding.emailTextField.error = context.getString(R.string.please_enter_valid_email)
            return false
        }
        return true
    }

    private fun setupContinueWithGoogleButton() {
        binding.continueWithGoogleButton.setOnClickListener {
            listener?.onGoogleButtonTapped()
        }
    }

    private fun setupContinueWithFacebookButton() {
        // Nullable in the binding, so the handler is attached only when the layout contains this
        // button.
        binding.continueWithFacebookButton?.setOnClickListener {
            listener?.onFacebookButtonTapped()
        }
    }

    private fun setupDisclaimerTextView() {
        val localizedText = context.getString(R.string.terms_and_conditions_register)

        // Tapping the two clickable spans calls the terms or privacy callback on whichever
        // listener is set at that moment.
        TextDecorator.decorate(binding.disclaimerTextView, localizedText)
            .setTextStyle(Typeface.BOLD, "Terms & Conditions")
            .setTextStyle(Typeface.BOLD, "Privacy Policy")
            .makeTextClickable({ _, _ -> listener?.onTermsAndConditionsLinkTapped() },
                true, "Terms & Conditions")
            .makeTextClickable({ _, _ -> listener?.onPrivacyPolicyLinkTapped() },
                true, "Privacy Policy")
            .build()
    }

    fun displayLoading(isLoading: Boolean) {
        // Only the continue-with-email button reflects the loading state; the Google and Facebook
        // buttons are left unchanged.
        binding.continueWithEmailButton.setLoading(isLoading)
    }

    interface AuthVerifyEmailFormListener {
        fun onVerifyEmailButtonTapped(email: String)
        fun onGoogleButtonTapped()
        fun onFacebookButtonTapped()
        fun onTermsAndConditionsLinkTapped()
        fun onPrivacyPolicyLinkTapped()
    }
}
