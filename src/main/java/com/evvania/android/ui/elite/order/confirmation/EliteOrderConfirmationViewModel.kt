/*
 * Holds one Elite order confirmation and exposes its header and summary as LiveData for the
 * confirmation screen, plus a nextScreen event that the screen turns into navigation.
 */
package com.evvania.android.ui.elite.order.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.data.elite.order.EliteOrderConfirmation
import com.evvania.android.data.elite.order.EliteOrderConfirmationHeader
import com.evvania.android.data.elite.order.EliteOrderConfirmationSummary
import com.evvania.android.deeplink.Screen
import com.evvania.android.util.SingleLiveEvent

class EliteOrderConfirmationViewModel(private val orderConfirmation: EliteOrderConfirmation) : ViewModel() {

    val orderConfirmationHeader = MutableLiveData<EliteOrderConfirmationHeader>()
    val orderConfirmationSummary = MutableLiveData<EliteOrderConfirmationSummary>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Both values are set at construction, so observers receive them as soon as they become
     * active.
     */
    init {
        orderConfirmationHeader.value = orderConfirmation.header()
        orderConfirmationSummary.value = orderConfirmation.summary()
    }

    /**
     * Every dismissal path lands here and sets Screen.landing(true) again on each call.
     */
    fun tapDismiss() {
        nextScreen.value = Screen.landing(true)
    }
}
