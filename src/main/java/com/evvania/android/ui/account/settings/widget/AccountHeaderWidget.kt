/*
 * Binds the account header list item by handing each part of an AccountHeaderUIState to its child
 * view and turning their taps into Action values for the caller's action callback. The caller owns
 * the state, and the item only reads it while binding.
 */
package com.evvania.android.ui.account.settings.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class AccountHeaderWidget(
    private val uiState: AccountHeaderUIState,
    val action: (action: Action) -> Unit) : BindableItem<WidgetAccountHeaderBinding>() {

    /**
     * The id depends only on the class, so every instance of this item reports the same id.
     */
    override fun getId(): Long = javaClass.hashCode().toLong()
    override fun getLayout() = R.layout.widget_account_header

    override fun initializeViewBinding(view: View): WidgetAccountHeaderBinding =
        WidgetAccountHeaderBinding.bind(view)

    override fun bind(viewBinding: WidgetAccountHeaderBinding, position: Int) {
        viewBinding.apply {
            // Setup widget display
            profileHeaderWidget.configure(uiState.customer)
            vipSavingsWidget.configure(uiState.vipSavingsUIState)
            vipJoinWidget.configure(uiState.vipJoinUIState) {
                action(Action.TapOnJoinVipMembership)
            }
            vipStoreCreditWidget.configure(uiState.vipStoreCreditUIState) {
                action(Action.TapOnStoreCreditInfo)
            }
            vipRewardPointsWidget.configure(uiState.vipRewardPointsUIState) {
                action(Action.TapOnRewardPointsInfo)
            }
        }
    }

    /**
     * There is one case for each tappable child view, and the profile and savings views raise
     * none.
     */
    sealed class Action {
        data object TapOnJoinVipMembership : Action()
        data object TapOnStoreCreditInfo : Action()
        data object TapOnRewardPointsInfo: Action()
    }
}
