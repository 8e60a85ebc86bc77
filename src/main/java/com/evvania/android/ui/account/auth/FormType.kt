/*
 * Sealed set of forms the auth screen can show, each carrying the email to prefill.
 */
package com.evvania.android.ui.account.auth

sealed class FormType {
    class VerifyEmail(private val email :String? = null) : FormType()
    class Register(val email: String) : FormType()
    class Login(val email: String) : FormType()
    class ForgotPassword(val email: String) : FormType()
}
