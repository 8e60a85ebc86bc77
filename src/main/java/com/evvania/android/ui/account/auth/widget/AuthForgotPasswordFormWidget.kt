/*
 * Form with a single email field. On submit it checks the trimmed text against Android's email
 * pattern and hands it to the listener only when it matches; otherwise it shows an error on the
 * field. The init block wires the field, the submit button and a bold, tappable register link,
 * then masks the email field in Clarity recordings. The host drives the form through
 * displayLoading and prefillEmail and must set listener before taps, since taps with a null
 * listener are dropped.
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
import com.evvania.android.databinding.WidgetAuthForgotPasswordFormBinding
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.microsoft.clarity.Clarity

class AuthForgotPasswordFormWidget(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    /**
     * Inflating with this widget as parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private var binding: WidgetAuthForgotPasswordFormBinding = WidgetAuthForgotPasswordFormBinding.inflate(LayoutInflater.from(context), this)

    var listener: AuthForgotPasswordFormListener? = null

    init {
        orientation = VERTICAL

        setupEmailTextField()
        setupSubmitButton()
        setupSwitchToRegisterTextView()
        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.emailTextField)
    }

    private fun setupEmailTextField() {
        binding.emailTextField.addClearErrorTextWatcher()
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // If editText is null, the null text becomes the string "null", which then fails the
            // email check.
            val email: String = binding.emailTextField.editText?.text.toString().trim()

            if (fieldsAreValid(email)) {
                listener?.onSubmitButtonTapped(email)
            }
        }
    }

    private fun fieldsAreValid(email: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailTextField.error = context.getString(R.string.please_enter_valid_email)
            return false
        }

        return true
    }

    private fun setupSwitchToRegisterTextView() {
        val text: String = context.getString(R.string.auth_login_form_switch_to_register)
        val link: String = context.getString(R.string.auth_register_form_cta)

        // Only the link substring inside text is bolded and made clickable. A tap passes the
        // current trimmed email along without validating it.
        TextDecorator.decorate(binding.switchToRegisterTextView, text)
            .setTextStyle(Typeface.BOLD, link)
            .makeTextClickable({ _: View, _: String ->
                listener?.onRegisterFormLinkTapped(binding.emailTextField.editText?.text.toString().trim())
            }, true, link).build()
    }

    fun prefillEmail(email: String) {
        binding.emailTextField.editText?.setText(email)
    }

    fun displayLoading(loading: Boolean) {
        binding.submitButton.setLoading(loading)
    }

    interface AuthForgotPasswordFormListener {
        fun onSubmitButtonTapped(email: String)
        fun onRegisterFormLinkTapped(email: String)
    }
}
