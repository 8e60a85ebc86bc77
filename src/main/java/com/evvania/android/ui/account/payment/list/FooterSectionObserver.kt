package com.evvania.android.ui.account.payment.list

import androidx.lifecycle.Observer
import com.evvania.android.ui.account.payment.widget.AccountPaymentDisclaimerWidget

/**
 * Fills the payment list's footer: the payment disclaimer while the customer has a saved method,
 * nothing otherwise.
 */
internal class FooterSectionObserver(private val activity: AccountPaymentListActivity) : Observer<Boolean> {

    override fun onChanged(displayPaymentDisclaimer: Boolean?) {
        activity.footerSection.update(
            if (displayPaymentDisclaimer == true) {
                listOf(AccountPaymentDisclaimerWidget(object : AccountPaymentDisclaimerWidget.Listener {
                    override fun onTap() = activity.viewModel.tapPaymentDisclaimer()
                }))
            } else emptyList()
        )
    }
}
