/*
 * A registration form view that puts its layout inside itself and reports user actions to one
 * optional AuthRegisterFormListener. A tap on register reads and trims both fields and runs
 * fieldsAreValid. The listener is called only when both checks pass; otherwise an error is set on
 * the failing field. Every callback reads the listener at tap time, so a listener set after
 * construction still receives events.
 */
package com.evvania.android.ui.account.auth.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAuthRegisterFormBinding
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.microsoft.clarity.Clarity

class AuthRegisterFormWidget(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    /**
     * Must stay declared above the init block, because initializers run in textual order and every
     * setup call reads binding. The two-argument inflate attaches the layout's views directly to
     * this LinearLayout.
     */
    private val binding = WidgetAuthRegisterFormBinding.inflate(LayoutInflater.from(context), this)

    private var listener: AuthRegisterFormListener? = null

    init {

        orientation = VERTICAL

        setupEmailTextField()
        setupPasswordTextField()

        setupRegisterButton()
        setupContinueWithGoogleButton()
        setupContinueWithFacebookButton()
        setupDisclaimerTextView()
        setupSwitchToLoginTextView()

        // Masks both fields in Clarity session recordings so typed credentials are not captured.
        occludeSensitiveViews()
    }

    fun getListener(): AuthRegisterFormListener? = listener

    fun setListener(listener: AuthRegisterFormListener?) {
        this.listener = listener
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.emailTextField)
        Clarity.maskView(binding.passwordTextField)
    }

    private fun setupEmailTextField() {
        binding.emailTextField.addClearErrorTextWatcher()
    }

    private fun setupPasswordTextField() {
        binding.passwordTextField.addClearErrorTextWatcher()
    }

    private fun setupRegisterButton() {
        binding.registerButton.setOnClickListener {
            // Both values are trimmed before validation and before they reach the listener, so "
            // abc12  " becomes "abc12" (5 characters) and fails the length check.
            val email = binding.emailTextField.editText?.text.toString().trim()
            val password = binding.passwordTextField.editText?.text.toString().trim()

            if (fieldsAreValid(email, password)) {
                listener?.onRegisterButtonTapped(email, password)
            }
        }
    }

    /**
     * Stops at the first failing check, so at most one field gets an error. An invalid email
     * leaves a short password unreported until the email passes.
     */
    private fun fieldsAreValid(emailInput: String, passwordInput: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            binding.emailTextField.error = context.getString(R.string.please_enter_valid_email)
            return false
        }

        if (passwordInput.length < 6) {
            binding.passwordTextField.error = context.getString(R.string.password_too_short)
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
        // The binding exposes this button as nullable, so the click handler is attached only when
        // the inflated layout contains it.
        binding.continueWithFacebookButton?.setOnClickListener {
            listener?.onFacebookButtonTapped()
        }
    }

    private fun setupDisclaimerTextView() {
        val localizedText = context.getString(R.string.terms_and_conditions_register)

        // The lambdas read listener when a span is tapped, not during init, which runs before any
        // setListener call.
        TextDecorator.decorate(binding.disclaimerTextView, localizedText)
            .setTextStyle(Typeface.BOLD, "Terms & Conditions")
            .setTextStyle(Typeface.BOLD, "Privacy Policy")
            .makeTextClickable({ _, _ -> listener?.onTermsAndConditionsLinkTapped() },
                true, "Terms & Conditions")
            .makeTextClickable({ _, _ -> listener?.onPrivacyPolicyLinkTapped() },
                true, "Privacy Policy")
            .build()
    }

    private fun setupSwitchToLoginTextView() {
        val localizedText = context.getString(R.string.auth_register_form_switch_to_login)
        val ctaText = context.getString(R.string.auth_login_form_cta)

        // Hands over the trimmed email as typed so far, with no validation, so it may be empty or
        // malformed.
        TextDecorator.decorate(binding.switchToLoginTextView, localizedText)
            .setTextStyle(Typeface.BOLD, ctaText)
            .makeTextClickable({ _, _ ->
                listener?.onLoginFormLinkTapped(
                    email = binding.emailTextField.editText?.text.toString().trim())
            },
                true, ctaText)
            .build()
    }

    fun displayLoading(isLoading: Boolean) {
        binding.registerButton.setLoading(isLoading)
    }

    fun prefillEmail(email: String) {
        binding.emailTextField.editText?.setText(email)
    }

    interface AuthRegisterFormListener {
        fun onRegisterButtonTapped(email: String, password: String)
        fun onGoogleButtonTapped()
        fun onFacebookButtonTapped()
        fun onTermsAndConditionsLinkTapped()
        fun onPrivacyPolicyLinkTapped()
        fun onLoginFormLinkTapped(email: String)
    }

    companion object
}
