/*
 * Drives the saved-card screens: it lists a customer's cards, makes one the default, and adds or
 * replaces a card. Card data goes first to Stripe for a token, and only that token is passed on to
 * the checkout repository, whose replies land in LiveData fields the UI observes. The
 * constructor's paymentMethod sets the mode: null means a new card is added, and otherwise that
 * card is replaced. Addresses load once at construction so a default billing address can be
 * attached when a card is saved. Each request sets loading, and each reply or failure clears it.
 */
package com.evvania.android.ui.account.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.setBillingAddress
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.AppManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

class AccountPaymentViewModel(private val repositoryFactory: RepositoryFactory,
                              private val paymentMethod: PaymentMethod?) : ViewModel() {

    val paymentMethods: MutableLiveData<List<PaymentMethod>> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val nextScreen: SingleLiveEvent<Screen<*>> = SingleLiveEvent()
    /**
     * Private and read only by savePaymentInfo, to find the default billing address; the UI never
     * sees it.
     */
    private val addresses: MutableLiveData<List<Address>> = MutableLiveData()
    val screenTitle: MutableLiveData<String> = MutableLiveData()

    init {
        // A null paymentMethod gives "Add New Card", and any given card gives "Update Credit
        // Card".
        screenTitle.value = if (paymentMethod == null) "Add New Card" else "Update Credit Card"
        // Starting empty means a save made before the address reply arrives finds no default and
        // attaches null.
        addresses.value = emptyList()
        loadAddresses()
    }

    fun onAddPaymentMethodTapped() {
        val screen = Screen.paymentAdd()
        nextScreen.value = screen
    }

    fun onPaymentMethodTapped(paymentMethod: PaymentMethod) {
        // An expired card opens the card entry screen, where a new card replaces it. Others
        // become the default when tapped, and tapping the current default does nothing.
        if (PaymentMethodUtils.isExpired(paymentMethod)) {
            nextScreen.value = Screen.paymentAdd()
        } else if (!paymentMethod.isDefault) {
            setDefaultPaymentMethod(paymentMethod.id)
        }
    }

    fun savePaymentInfo(cardParams: CardParams?) {
        // A null card input is ignored, and no error is shown.
        cardParams ?: return
        // The first address flagged default_billing wins: with addresses [A unflagged, B flagged,
        // C flagged], B is used, and with none flagged the value is null.
        val default = addresses.value?.firstOrNull { it.default_billing }
        cardParams.setBillingAddress(default)
        // The mode comes from the constructor argument, not from the card that was entered.
        if (paymentMethod == null) {
            savePaymentMethod(cardParams)
        } else {
            updatePaymentMethod(cardParams, paymentMethod.id)
        }
    }

    private fun savePaymentMethod(cardParams: CardParams) {
        loading.value = true
        // loading stays true across the Stripe call and is cleared either in the repository reply
        // or in the Stripe error callback.
        createCardToken(cardParams) { token ->
        repositoryFactory.checkoutRepository.savePaymentMethod(token) { resource ->
            loading.value = false
            // Statuses other than SUCCESS and ERROR only clear the loading flag.
            when {
                resource.status === Status.SUCCESS -> {
                    paymentMethods.value = resource.data
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.accountAddPayment())
                }
                resource.status === Status.ERROR -> handleError(resource.message)
            }
        }
        }
    }

    private fun updatePaymentMethod(cardParams: CardParams, paymentMethodId: String) {
        loading.value = true
        // The new card is saved first; the old one is deleted only once that save succeeded.
        createCardToken(cardParams) { token ->
        repositoryFactory.checkoutRepository.savePaymentMethod(token) { saved ->
            if (saved.status !== Status.SUCCESS) {
                loading.value = false
                if (saved.status === Status.ERROR) handleError(saved.message)
                // This returns only from the save callback, so the delete is never sent and the
                // old card stays.
                return@savePaymentMethod
            }
        // The list shown afterwards is the data returned by the delete call.
        repositoryFactory.checkoutRepository.deletePaymentMethod(paymentMethodId) { resource ->
            loading.value = false
            when {
                resource.status === Status.SUCCESS -> {
                    paymentMethods.value = resource.data
                    // An update logs the same add-payment event as a new card.
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.accountAddPayment())
                }
                resource.status === Status.ERROR -> handleError(resource.message)
            }
        }
        }
        }
    }

    /**
     * The card goes to Stripe, and the shop saves only the token Stripe gives for it.
     */
    private fun createCardToken(cardParams: CardParams, onToken: (String) -> Unit) {
        val context = AppManager.getContext()
        Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
                .createCardToken(cardParams, callback = object : ApiResultCallback<Token> {
                    // Only the token id is forwarded, and loading stays on until the repository
                    // answers.
                    override fun onSuccess(result: Token) = onToken(result.id)

                    // A Stripe failure ends the flow here, so the repository is never called.
                    override fun onError(e: Exception) {
                        loading.value = false
                        handleError(e.localizedMessage)
                    }
                })
    }

    private fun loadAddresses() {
        repositoryFactory.customerRepository.getAddressList { resource ->
            when {
                resource.status === Status.SUCCESS -> {
                    // A successful reply with no data is stored as an empty list, and so is any
                    // failure.
                    addresses.value = resource.data ?: emptyList()
                }
                else -> addresses.value = emptyList()
            }
        }
    }

    /**
     * This is public and not called from init, so the owning screen must trigger it.
     */
    fun loadPaymentMethods() {
        loading.value = true
        repositoryFactory.checkoutRepository.getPaymentMethods { resource ->
            loading.value = false
            // As in the when blocks elsewhere, other statuses only clear loading.
            if (resource.status === Status.SUCCESS) paymentMethods.value = resource.data
            if (resource.status === Status.ERROR) handleError(resource.message)
        }
    }

    private fun setDefaultPaymentMethod(paymentMethodId: String) {
        loading.value = true
        repositoryFactory.checkoutRepository.setDefaultPaymentMethod(paymentMethodId) { resource ->
            loading.value = false
            when {
                resource.status === Status.SUCCESS -> paymentMethods.value = resource.data
                resource.status === Status.ERROR -> handleError(resource.message)
            }
        }
    }

    private fun handleError(message: String?) {
        // Observers get an empty string for a null message, while analytics receives the original
        // null.
        this.errorMessage.value = message ?: ""
        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.errorAddPayment(message))
    }

    class AccountPaymentViewModelFactory(private val repository: RepositoryFactory,
                                         private val paymentMethod: PaymentMethod? = null) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked: this factory returns an AccountPaymentViewModel whatever class is
         * asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountPaymentViewModel(repository, paymentMethod) as T
        }
    }
}
