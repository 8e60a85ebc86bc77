/*
 * Builds AuthViewModel with the injected repositories, managers and an optional target screen,
 * which defaults to null.
 */
package com.evvania.android.ui.account.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory

class AuthViewModelFactory(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val facebookAuthManager :FacebookAuthManager,
    private val googleAuthManager: GoogleCredentialManager,
    private val screen: Screen<*>? = null
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not inspected; an AuthViewModel is always built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthViewModel(repositoryFactory, customerManager, facebookAuthManager, googleAuthManager, screen) as T
    }
}
