/*
 * Builds the payment section of the checkout summary as one Groupie row that hosts its own nested
 * list of payment-method rows. Each bind picks one of three states from the DataResource: loading,
 * empty when there is no default method, or data. Each state rebuilds the nested list through
 * groupAdapter.update. The rows that appear keep the order add-card or card, then Google Pay, then
 * Klarna, and two helper predicates decide whether the card row appears and whether it is checked.
 * Row taps are forwarded to the CheckoutUserActionsInterface listener.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.databinding.WidgetCheckoutSummaryPaymentBinding
import com.evvania.android.ui.account.payment.widget.AccountAddItemWidget
import com.evvania.android.ui.account.payment.widget.AccountCardPaymentItemWidget
import com.evvania.android.ui.account.payment.widget.AccountGooglePayItemWidget
import com.evvania.android.ui.account.payment.widget.AccountKlarnaPaymentItemWidget
import com.evvania.android.ui.checkout.payment.DisplayablePaymentInfo
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface
import com.evvania.android.widget.recyclerview.setup
import com.microsoft.clarity.Clarity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryPaymentItem(
    private val resource: DataResource<DisplayablePaymentInfo>,
    private val listener: CheckoutUserActionsInterface
) : BindableItem<WidgetCheckoutSummaryPaymentBinding>() {

    /**
     * Owned by this item and reused across binds, so each state replaces the nested rows by
     * diffing against the previous list rather than creating a new adapter.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Every instance returns the same id, so when the outer list is updated with a fresh instance,
     * Groupie matches it to the existing row and rebinds it instead of inserting a new one.
     */
    override fun getId() = CheckoutSummaryPaymentItem::class.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_checkout_summary_payment

    override fun initializeViewBinding(view: View) = WidgetCheckoutSummaryPaymentBinding.bind(view)

    override fun bind(viewBinding: WidgetCheckoutSummaryPaymentBinding, position: Int) {
        // Runs on every bind, so the recycled nested list is wired to this instance's adapter
        // before any rows are pushed into it.
        viewBinding.recyclerView.setup(groupAdapter)

        val content = resource.data
        when {
            // Loading is tested first, so rows built from data already held still show alongside
            // the spinner during a refresh. Otherwise, a null content or a null default method
            // leads to the empty state.
            resource.isLoading -> displayLoadingState(content, viewBinding)
            content?.defaultPaymentMethod == null -> displayEmptyState(content, viewBinding)
            else -> displayDataState(content, viewBinding)
                .also { occludeSensitiveViews(viewBinding) }
        }
    }

    /**
     * Masks the nested list in Microsoft Clarity session recordings. bind calls this only in the
     * data state, after the card details have been placed.
     */
    private fun occludeSensitiveViews(binding: WidgetCheckoutSummaryPaymentBinding) {
        Clarity.maskView(binding.recyclerView)
    }

    /**
     * Hides the spinner and rebuilds the list from scratch. The card row still guards on a
     * non-null default method, although bind only reaches here when it is non-null.
     */
    private fun displayDataState(data: DisplayablePaymentInfo, binding: WidgetCheckoutSummaryPaymentBinding) {
        binding.progressIndicator.hide()
        val items = mutableListOf<Item<*>>()

        data.defaultPaymentMethod?.let { paymentMethod ->
            if (displayAnyDefaultPaymentMethod(data)) {
                // The card row is read-only here. TapAction selects credit card as the default
                // type, UpdateAction opens the payment section, and any other action is ignored.
                val creditCardWidget = AccountCardPaymentItemWidget(
                    paymentMethod = paymentMethod,
                    isChecked = defaultPaymentMethodShouldBeChecked(data),
                    isEditable = false,
                    displayEditLabel = true,
                    action = { action ->
                        when (action) {
                            is AccountCardPaymentItemWidget.Action.TapAction -> {
                                listener.setDefaultPaymentMethodType(PaymentMethodType.CreditCard)
                            }
                            is AccountCardPaymentItemWidget.Action.UpdateAction -> {
                                listener.viewPaymentSection()
                            }
                            else -> Unit
                        }
                    }
                )
                items.add(creditCardWidget)
            }
        }

        // isChecked follows the selected defaultPaymentMethodType, while the edit label appears
        // only when the saved default method itself is Google Pay, so the two can differ.
        if (data.canDisplayGooglePayPaymentMethod) {
            val googlePayItem = AccountGooglePayItemWidget(
                isChecked = data.defaultPaymentMethodType == PaymentMethodType.GooglePay,
                displayEditLabel = data.defaultPaymentMethod?.type == PaymentMethodType.GooglePay,
                action = { action ->
                    when (action) {
                        is AccountGooglePayItemWidget.Action.TapAction -> {
                            listener.setDefaultPaymentMethodType(PaymentMethodType.GooglePay)
                        }
                        is AccountGooglePayItemWidget.Action.UpdateAction -> {
                            listener.viewPaymentSection()
                        }
                    }
                }
            )
            items.add(googlePayItem)
        }

        // Added only when a Klarna method exists. A tap selects Klarna, and the terms link is
        // forwarded to the listener.
        data.klarnaPaymentMethod?.let { klarnaPaymentMethod ->
            val klarnaWidget = AccountKlarnaPaymentItemWidget(
                klarnaPaymentMethod = klarnaPaymentMethod,
                isChecked = data.defaultPaymentMethodType == PaymentMethodType.Klarna,
                listener = object: AccountKlarnaPaymentItemWidget.Listener {
                    override fun onTap() {
                        listener.setDefaultPaymentMethodType(PaymentMethodType.Klarna)
                    }

                    override fun onKlarnaTermsAndConditionsTap() {
                        listener.tapKlarnaTermsAndConditions()
                    }
                }
            )
            items.add(klarnaWidget)
        }
        groupAdapter.update(items)
    }

    /**
     * Returns false only when Google Pay can be shown and the default method is missing or not a
     * credit card. Example: with Google Pay available and a default of type GooglePay, it returns
     * false, so no card row is added and the Google Pay row stands in for it. With Google Pay
     * unavailable, any default method gives true.
     */
    private fun displayAnyDefaultPaymentMethod(data: DisplayablePaymentInfo): Boolean {
        return (data.defaultPaymentMethod to data.canDisplayGooglePayPaymentMethod).let { (paymentMethod, hasGooglePayPaymentMethod) ->
            when {
                !hasGooglePayPaymentMethod -> {
                    true
                }
                // When Google Pay is enabled, the default PM widget is shown only for a credit card default PM.
                paymentMethod == null || paymentMethod.type != PaymentMethodType.CreditCard -> {
                    false
                }
                else -> {
                    true
                }
            }
        }
    }

    /**
     * Without Google Pay, the card is checked unless Klarna is the selected type, so a null type
     * still checks it. With Google Pay, it is checked only when CreditCard is selected. Example:
     * Google Pay unavailable and type null gives true; Google Pay available and type null gives
     * false.
     */
    private fun defaultPaymentMethodShouldBeChecked(data: DisplayablePaymentInfo): Boolean {
        if (!data.canDisplayGooglePayPaymentMethod) {
            return data.defaultPaymentMethodType != PaymentMethodType.Klarna
        }

        return data.defaultPaymentMethodType == PaymentMethodType.CreditCard
    }

    /**
     * Shows the spinner over rows built from whatever data is already held. With no default
     * method, only an add-card row is shown, without the bottom divider that the empty state adds.
     */
    private fun displayLoadingState(data: DisplayablePaymentInfo?, binding: WidgetCheckoutSummaryPaymentBinding) {
        binding.progressIndicator.show()
        val paymentMethod = data?.defaultPaymentMethod
        if (paymentMethod == null) {
            groupAdapter.update(listOf(
                AccountAddItemWidget(
                    title = binding.contentLayout.context.getString(R.string.checkout_add_credit_card),
                    listener = AccountAddItemWidget.Listener { listener.viewPaymentSection() }
                )
            ))
        } else {
            // paymentMethod came from data?.defaultPaymentMethod and is non-null in this branch,
            // so data cannot be null here.
            val requiredData = data!!
            val items = mutableListOf<Item<*>>()
            if (displayAnyDefaultPaymentMethod(requiredData)) {
                // Same card row as in the data state, but with a no-op action, so taps on it do
                // nothing while loading.
                items.add(AccountCardPaymentItemWidget(
                    paymentMethod = paymentMethod,
                    isChecked = defaultPaymentMethodShouldBeChecked(requiredData),
                    isEditable = false,
                    displayEditLabel = true,
                    action = { }
                ))
            }
            if (requiredData.canDisplayGooglePayPaymentMethod) {
                // Unlike the data state, Google Pay is also shown checked when the saved default
                // method is Google Pay, even if another type is selected.
                val displaySelectedLayout =
                    requiredData.defaultPaymentMethodType == PaymentMethodType.GooglePay || paymentMethod.type == PaymentMethodType.GooglePay
                items.add(AccountGooglePayItemWidget(
                    isChecked = displaySelectedLayout,
                    action = { listener.setDefaultPaymentMethodType(PaymentMethodType.GooglePay) }
                ))
            }

            val klarnaPaymentMethod = requiredData.klarnaPaymentMethod
            if (klarnaPaymentMethod != null) {
                val displaySelectedLayout =
                    requiredData.defaultPaymentMethodType == PaymentMethodType.Klarna
                // Both Klarna callbacks are empty, so neither a tap nor the terms link does
                // anything while loading.
                items.add(AccountKlarnaPaymentItemWidget(
                    klarnaPaymentMethod,
                    isChecked = displaySelectedLayout,
                    listener = object: AccountKlarnaPaymentItemWidget.Listener {
                        override fun onTap() {
                        }

                        override fun onKlarnaTermsAndConditionsTap() {
                        }
                    },
                ))
            }
            groupAdapter.update(items)
        }
    }

    /**
     * Reached when not loading and there is no default method, including when content is null. In
     * that case only the add-card row is shown, because both optional rows check data for null.
     */
    private fun displayEmptyState(data: DisplayablePaymentInfo?, binding: WidgetCheckoutSummaryPaymentBinding) {
        binding.progressIndicator.hide()

        val items = mutableListOf<Item<*>>()

        // The add-card row always comes first and carries its bottom divider only in this state.
        items.add(AccountAddItemWidget(
            title = binding.contentLayout.context.getString(R.string.checkout_add_credit_card),
            displayBottomDivider = true,
            listener = AccountAddItemWidget.Listener { listener.viewPaymentSection() }
        ))

        // Comparing with true treats a null data as false.
        if (data?.canDisplayGooglePayPaymentMethod == true) {
            items.add(AccountGooglePayItemWidget(
                isChecked = data.defaultPaymentMethodType == PaymentMethodType.GooglePay,
                action = { listener.setDefaultPaymentMethodType(PaymentMethodType.GooglePay) }
            ))
        }

        data?.klarnaPaymentMethod?.let { klarnaPaymentMethod ->
            items.add(AccountKlarnaPaymentItemWidget(
                klarnaPaymentMethod = klarnaPaymentMethod,
                isChecked = data.defaultPaymentMethodType == PaymentMethodType.Klarna,
                listener = object: AccountKlarnaPaymentItemWidget.Listener {
                    override fun onTap() {
                        listener.setDefaultPaymentMethodType(PaymentMethodType.Klarna)
                    }

                    override fun onKlarnaTermsAndConditionsTap() {
                        listener.tapKlarnaTermsAndConditions()
                    }
                },
            ))
        }

        groupAdapter.update(items)
    }
}
