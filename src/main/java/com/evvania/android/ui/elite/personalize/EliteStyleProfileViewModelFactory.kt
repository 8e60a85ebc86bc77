/*
 * Lets a ViewModelProvider build an EliteStyleProfileViewModel on the given customer repository,
 * returning that type whatever class is requested.
 */
package com.evvania.android.ui.elite.personalize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.repository.CustomerRepository

class EliteStyleProfileViewModelFactory(
    private val repository: CustomerRepository
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EliteStyleProfileViewModel(repository) as T
}
