package com.evvania.android.ui.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.api.Status
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

/**
 * Personal information screen: edits the customer's name and leads to the email, password,
 * birthday and manage-data screens.
 */
class AccountProfileViewModel(
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository
) : ViewModel() {

    val firstName = MutableLiveData<String>().apply { value = customerManager.firstName }
    val lastName = MutableLiveData<String>().apply { value = customerManager.lastName }
    val email = MutableLiveData<String>().apply { value = customerManager.email }
    /**
     * Social accounts without a password get "Set Password", like the password screen's title.
     */
    val passwordButtonLabel = MutableLiveData<String>().apply {
        value = if (customerManager.canSetPassword()) "Set Password" else "Change Password"
    }

    val loading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val confirmationMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * The birthday when the screen was built (or last seen changed), compared on return from the
     * birthday sheet.
     */
    private var birthday: String = customerManager.birthday.orEmpty()

    fun savePersonalInformation(firstName: String, lastName: String) {
        if (firstName.isEmpty()) {
            errorMessage.value = "Please enter your first name."
            return
        }
        if (lastName.isEmpty()) {
            errorMessage.value = "Please enter your last name."
            return
        }

        loading.value = true

        // The repository stores the returned customer before calling back, so the manager already
        // holds the saved names on success.
        repository.savePersonalInformation(firstName, lastName) { resource ->
            loading.value = false
            when (resource.status) {
                Status.SUCCESS -> {
                    this.firstName.value = customerManager.firstName
                    this.lastName.value = customerManager.lastName
                    confirmationMessage.value = "Your personal information was successfully saved."
                }
                Status.ERROR -> errorMessage.value = resource.errorMessage
                else -> {}
            }
        }
    }

    fun verifyIfBirthdayInfoHasChanged() {
        val currentBirthday = customerManager.birthday.orEmpty()
        if (currentBirthday == birthday) return

        birthday = currentBirthday
        confirmationMessage.value = "Your birthday was successfully saved."
    }

    fun tapOnUpdateEmailButton() {
        nextScreen.value = Screen.accountRequestEmailUpdate()
    }

    fun tapOnUpdatePasswordButton() {
        nextScreen.value = Screen.accountRequestPasswordUpdate()
    }

    fun tapOnBirthdayButton() {
        nextScreen.value = Screen.accountBirthday(Placement.Account)
    }

    fun tapOnManageDataButton() {
        nextScreen.value = Screen.accountManageData()
    }

    class AccountInfoViewModelFactory(
        private val customerManager: CustomerManager,
        private val repository: CustomerRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored; this factory always builds an AccountProfileViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountProfileViewModel(customerManager, repository) as T
        }
    }
}
