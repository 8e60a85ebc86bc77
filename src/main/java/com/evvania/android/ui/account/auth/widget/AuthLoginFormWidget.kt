/*
 * Login form with email and password fields plus Google, Facebook, forgot-password, register and
 * legal-link entry points, each routed to one AuthLoginFormListener method. A login tap trims both
 * fields, validates the email format and then the password length, and calls onLoginButtonTapped
 * only if both pass. The first field that fails gets an error. Links are built with TextDecorator
 * by bolding a phrase inside a string and making it clickable. Both credential fields are masked
 * in Clarity recordings, and the host drives loading state and email prefill.
 */
package com.evvania.android.ui.account.auth.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAuthLoginFormBinding
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.microsoft.clarity.Clarity

class AuthLoginFormWidget(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    private var binding: WidgetAuthLoginFormBinding = WidgetAuthLoginFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every tap handler reads this at tap time, so taps before it is set, or after it is cleared,
     * do nothing.
     */
    var listener: AuthLoginFormListener? = null

    init {
        orientation = VERTICAL

        setupEmailTextField()
        setupPasswordTextField()
        setupLoginButton()
        setupContinueWithGoogleButton()
        setupContinueWithFacebookButton()
        setupDisclaimerTextView()
        setupForgotPasswordTextView()
        setupSwitchToRegisterTextView()
        occludeSensitiveViews()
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

    private fun setupLoginButton() {
        binding.loginButton.setOnClickListener {
            val email: String = binding.emailTextField.editText?.text.toString().trim()
            // The password is trimmed too, so surrounding spaces are neither counted nor sent. For
            // example, " abc12 " becomes "abc12", which is 5 characters.
            val password: String = binding.passwordTextField.editText?.text.toString().trim()

            if (fieldsAreValid(email, password)) {
                listener?.onLoginButtonTapped(email, password)
            }
        }
    }

    private fun fieldsAreValid(email: String, password: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailTextField.error = context.getString(R.string.please_enter_valid_email)
            return false
        }

        // Counts the UTF-16 chars of the trimmed password; six or more pass.
        if (password.length < 6) {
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
        // The safe call means view binding generated this field as nullable, so the button is
        // missing from at least one variant of the layout. In that variant no click handler is
        // installed.
        binding.continueWithFacebookButton?.setOnClickListener {
            listener?.onFacebookButtonTapped()
        }
    }

    private fun setupDisclaimerTextView() {
        val str = context.getString(R.string.terms_and_conditions_login)
        // The phrases are hard-coded here while the surrounding text comes from a string resource.
        // Each click handler below is bound to one of them and ignores its link argument.
        val links = arrayOf(
            "Terms & Conditions",
            "Privacy Policy"
        )

        TextDecorator.decorate(binding.disclaimerTextView, str)
            .setTextStyle(Typeface.BOLD, "Terms & Conditions")
            .setTextStyle(Typeface.BOLD, "Privacy Policy")
            .makeTextClickable({ _: View, link: String ->
                listener?.onTermsAndConditionsLinkTapped()
            }, true, links[0]
            )
            .makeTextClickable({ _: View, link: String ->
                listener?.onPrivacyPolicyLinkTapped()
            }, true, links[1]
            )
            .build()
    }

    /**
     * The whole string is the link, bolded and clickable. A tap forwards the currently typed,
     * trimmed email, which may be empty or invalid because no validation runs here.
     */
    private fun setupForgotPasswordTextView() {
        val forgotPasswordLink: String = context.getString(R.string.auth_login_form_forgot_password)

        TextDecorator.decorate(binding.forgotPasswordTextView, forgotPasswordLink)
            .setTextStyle(Typeface.BOLD, forgotPasswordLink)
            .makeTextClickable({ _: View, _: String ->
                listener?.onForgotPasswordLinkTapped(binding.emailTextField.editText?.text.toString().trim())
            }, true, forgotPasswordLink)
            .build()
    }

    /**
     * Same register link as the forgot-password form, passing the trimmed email on without
     * validating it.
     */
    private fun setupSwitchToRegisterTextView() {
        val text: String = context.getString(R.string.auth_login_form_switch_to_register)
        val link: String = context.getString(R.string.auth_register_form_cta)

        TextDecorator.decorate(binding.switchToRegisterTextView, text)
            .setTextStyle(Typeface.BOLD, link)
            .makeTextClickable({ _: View, _: String ->
                listener?.onRegisterFormLinkTapped(binding.emailTextField.editText?.text.toString().trim())
            }, true, link).build()
    }

    /**
     * Only the login button is told about loading; the other buttons are not touched here.
     */
    fun displayLoading(loading: Boolean) {
        binding.loginButton.setLoading(loading)
    }

    fun prefillEmail(email: String) {
        binding.emailTextField.editText?.setText(email)
    }

    interface AuthLoginFormListener {
        fun onLoginButtonTapped(email: String, password: String)
        fun onGoogleButtonTapped()
        fun onFacebookButtonTapped()
        fun onRegisterFormLinkTapped(email: String)
        fun onTermsAndConditionsLinkTapped()
        fun onPrivacyPolicyLinkTapped()
        fun onForgotPasswordLinkTapped(email: String)
    }
}
