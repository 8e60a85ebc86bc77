/*
 * Runs the sign-in screen's logic: it picks which form is visible, sends email checks, login,
 * signup, password reset and Facebook or Google tokens to the customer repository, and publishes
 * the outcomes through LiveData fields that the view observes. The Google and Facebook managers
 * report back through callbacks installed in init. Those callbacks feed into the same login and
 * social auth methods that the view calls. Every successful authentication funnels into
 * onAuthSuccessful, which tracks analytics, loads or converts the cart before navigating, pushes
 * pending wishlist items and logs a visit. The email-based calls and the cart calls toggle loading
 * around their requests; the social auth calls do not.
 */
package com.evvania.android.ui.account.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.api.Status
import com.evvania.android.data.AuthType
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class AuthViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val facebookAuthManager: FacebookAuthManager,
    private val googleAuthManager: GoogleCredentialManager,
    private val screen: Screen<*>?
) : ViewModel() {
    /**
     * Set true just before a repository call and false as the first step of its callback, so the
     * view can show progress for verify, signup, login, reset and cart requests.
     */
    val loading = MutableLiveData<Boolean>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val authSuccessful = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val infoMessage = SingleLiveEvent<String>()
    /**
     * Assigned in init rather than inline because its first value depends on the customer's
     * soft-login state.
     */
    val visibleFormType: SingleLiveEvent<FormType>
    val canCheckPushOptinStatus = SingleLiveEvent<Boolean>()

    init {
        visibleFormType = SingleLiveEvent<FormType>().apply {
            // A soft-logged-in customer starts on Login prefilled with the stored email; anyone
            // else starts on VerifyEmail with no email.
            value = if (customerManager.isSoftLoggedIn()) {
                FormType.Login(customerManager.email)
            } else {
                FormType.VerifyEmail()
            }
        }

        // Google results re-enter the view model here: a Google token goes to authWithGoogle,
        // saved email and password go to login, and failure only sets canCheckPushOptinStatus so
        // the view can continue past one-tap.
        googleAuthManager.callback = object : GoogleCredentialManager.Callback {
            override fun onSuccessWithGoogleCredentials(token: String) {
                authWithGoogle(token)
            }

            override fun onSuccessWithEmailAndPasswordCredentials(email: String, password: String) {
                login(email, password)
            }

            override fun onFailure() {
                canCheckPushOptinStatus.value = true
            }
        }

        // Facebook reports only a token, which is sent to the backend by authWithFacebook.
        facebookAuthManager.callback = object : FacebookAuthManager.FacebookAuthManagerCallback {
            override fun onSuccess(token: String) {
                authWithFacebook(token)
            }
        }
    }

    /**
     * A customer who is already logged in skips the credential request and goes straight to the
     * push opt-in check; otherwise the outcome of getCredentials arrives through the callback set
     * in init.
     */
    fun verifyIfOneTapSignInCanBeDisplayed() {
        when {
            customerManager.isLoggedIn -> canCheckPushOptinStatus.value = true
            else -> googleAuthManager.getCredentials()
        }
    }

    fun verifyEmailAddress(email: String) {
        loading.value = true
        repositoryFactory.customerRepository.verifyEmail(email) { callback ->
            loading.value = false
            when (callback.status) {
                // A result of true means the email already has an account and switches to Login;
                // false or a missing result switches to Register, for example an unknown address
                // opens Register prefilled with it.
                Status.SUCCESS -> visibleFormType.value = when (callback.data?.result) {
                    true -> FormType.Login(email)
                    else -> FormType.Register(email)
                }
                Status.ERROR -> errorMessage.value = callback.message
            }
        }
    }

    fun onFacebookButtonTapped() {
        facebookAuthManager.signIn()
    }

    fun onGoogleButtonTapped() {
        googleAuthManager.signInWithGoogle()
    }

    fun onLoginFormLinkTapped(email: String) {
        visibleFormType.value = FormType.Login(email)
    }

    fun onRegisterFormLinkTapped(email: String) {
        visibleFormType.value = FormType.Register(email)
    }

    fun onForgotPasswordLinkTapped(email: String) {
        visibleFormType.value = FormType.ForgotPassword(email)
    }

    fun register(email: String, password: String) {
        loading.value = true

        repositoryFactory.customerRepository.signup(email, password) { callback ->
            loading.value = false
            when (callback.status) {
                Status.SUCCESS -> {
                    // Success handling waits for the completion lambda of saveCredentials, so
                    // analytics, cart and navigation run only after the credentials are handed to
                    // Google.
                    googleAuthManager.saveCredentials(email, password) {
                        onAuthSuccessful(AuthType.SIGN_UP)
                    }
                }
                Status.ERROR -> onAuthFailure(AuthType.SIGN_UP, callback.errorMessage)
            }
        }
    }

    private fun authWithFacebook(accessToken: String) {
        repositoryFactory.customerRepository.authWithFacebook(accessToken) { callback ->
            when (callback.status) {
                // HTTP 201 (Created) means the backend made a new account, so it is tracked as a
                // sign-up; any other success status is tracked as a login.
                Status.SUCCESS -> onAuthSuccessful(
                    if (callback.statusCode == 201) AuthType.SIGN_UP_WITH_FACEBOOK else AuthType.LOGIN_WITH_FACEBOOK
                )
                Status.ERROR -> onAuthFailure(AuthType.SIGN_UP_WITH_FACEBOOK, callback.errorMessage)
            }
        }
    }

    fun authWithGoogle(accessToken: String) {
        repositoryFactory.customerRepository.authWithGoogle(accessToken) { callback ->
            when (callback.status) {
                Status.SUCCESS -> onAuthSuccessful(
                    if (callback.statusCode == 201) AuthType.SIGN_UP_WITH_GOOGLE else AuthType.LOGIN_WITH_GOOGLE
                )
                Status.ERROR -> onAuthFailure(AuthType.LOGIN_WITH_GOOGLE, callback.errorMessage)
            }
        }
    }

    fun login(email: String, password: String) {
        loading.value = true

        repositoryFactory.customerRepository.login(email, password) { callback ->
            loading.value = false
            when (callback.status) {
                Status.SUCCESS -> {
                    googleAuthManager.saveCredentials(email, password) {
                        onAuthSuccessful(AuthType.LOGIN)
                    }
                }
                Status.ERROR -> onAuthFailure(AuthType.LOGIN, callback.errorMessage)
            }
        }
    }

    /**
     * Cart handling and navigation start first; the wishlist sync and the visit log are fired
     * right after without waiting for the cart response.
     */
    internal fun onAuthSuccessful(authType: AuthType) {
        AnalyticsManager.trackAuthenticationSuccessful(authType)
        verifyIfCanConvertGuestCartAndNavigateToNextScreen()
        verifyWishlistItemsToBeSynced()
        logVisit()
    }

    /**
     * The same message is shown to the user and sent to analytics along with the auth type.
     */
    private fun onAuthFailure(authType: AuthType, errorMessage: String) {
        this.errorMessage.value = errorMessage
        AnalyticsManager.trackAuthenticationError(authType, errorMessage)
    }

    fun resetPassword(email: String) {
        loading.value = true
        repositoryFactory.customerRepository.resetPassword(email) { callback ->
            loading.value = false
            when (callback.status) {
                Status.SUCCESS -> {
                    // After a reset the form returns to Login prefilled with the same email, so
                    // the user can sign in once the new password arrives.
                    visibleFormType.value = FormType.Login(email)
                    infoMessage.value = "Your password was reset. Please check your inbox."
                }
                Status.ERROR -> errorMessage.value = callback.errorMessage
            }
        }
    }

    private fun verifyIfCanConvertGuestCartAndNavigateToNextScreen() {
        // A valid guest cart is merged into the account; otherwise the customer's own cart is
        // fetched. Both paths navigate once their call returns.
        when {
            customerManager.guestCartIsValid() -> convertGuestCartAndNavigateToNextScreen()
            else -> getCartAndNavigateToNextScreen()
        }
    }

    private fun getCartAndNavigateToNextScreen() {
        loading.value = true
        // The callback argument is not inspected, so navigation proceeds whatever the cart
        // response status.
        repositoryFactory.cartRepository.getCart { loading.value = false; navigateToNextScreen() }
    }

    private fun convertGuestCartAndNavigateToNextScreen() {
        loading.value = true
        // The guest id is cleared only after the conversion call returns, and before navigation.
        repositoryFactory.cartRepository.convertGuestCart { loading.value = false; CustomerManager.getInstance().clearGuestId(); navigateToNextScreen() }
    }

    private fun verifyWishlistItemsToBeSynced() {
        // Each pending amid is turned into a product and all of them are sent in one call whose
        // result is not awaited.
        val wishlistItems = customerManager.wishlistToBeSynced().map { amid ->  ProductFactory.fromAmid(amid) }
        repositoryFactory.customerRepository.addProductsToWishlist(wishlistItems)
    }

    private fun logVisit() {
        // The empty lambda discards the response.
        repositoryFactory.customerRepository.logVisit { }
    }

    /**
     * authSuccessful is always emitted. Accounts that need validation go to the validation screen
     * wrapping the target screen. Otherwise the target screen is emitted, and a null screen
     * returns early without emitting nextScreen.
     */
    private fun navigateToNextScreen() {
        authSuccessful.value = true
        when {
            customerManager.requiresValidation() -> nextScreen.value = Screen.accountValidation(screen)
            else -> nextScreen.value = screen ?: return
        }
    }

    /**
     * The legal links navigate directly and do not depend on any auth state.
     */
    fun onTermsAndConditionsLinkTapped() {
        nextScreen.value = Screen.termsAndConditions()
    }

    fun onPrivacyPolicyLinkTapped() {
        nextScreen.value = Screen.privacyPolicy()
    }
}
