/*
 * Shows a bottom sheet where the user can change the items of an existing order before a countdown
 * runs out. It is driven by an OrderUpdateViewModel keyed by the order id. The companion show()
 * puts the id into the arguments. onCreateView injects dependencies and inflates the layout.
 * onViewCreated then builds the list and the view model, and subscribes to its LiveData streams:
 * the header drives the countdown, items rebuild the list, the submit state configures the button,
 * the confirmation state shows the result, and nextScreen routes elsewhere. The sheet closes when
 * the timer finishes, on any confirmation action, or when the user dismisses it, and onDismiss
 * reports each close to the view model.
 */
package com.evvania.android.ui.order.update

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.BottomSheetOrderUpdateBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.checkout.order.CheckoutOrderConfirmationWidget
import com.evvania.android.ui.checkout.order.OrderConfirmationUiState
import com.evvania.android.ui.order.update.widget.PostPurchaseItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.widget.CountDownWidget
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class OrderUpdateBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: BottomSheetOrderUpdateBinding? = null

    private val binding get() = _binding!!

    /**
     * The adapter lives as long as the fragment, not the view, and setupRecyclerView attaches it
     * again each time a view is created.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Set by appComponent.inject in onCreateView, which runs before setupViewModel passes it to
     * the view model factory.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    internal lateinit var viewModel: OrderUpdateViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetOrderUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.orderUpdate())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer before _binding is cleared keeps onTick, which reads binding, from
        // running against a destroyed view.
        binding.countDownWidget.stop()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // A missing "order" key falls back to an empty id, while requireArguments throws if no
        // arguments bundle was set at all.
        setupViewModel(requireArguments().getString("order", ""))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                VerticalItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.divider_height),
                    false,
                    context.getDrawable(R.drawable.divider)
                )
            )
            // Disable change animations on item updates
            itemAnimator?.changeDuration = 0

            // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
            // relayout of the list container.
            setHasFixedSize(true)
            adapter = groupAdapter
        }
    }

    private fun setupViewModel(orderID: String) {
        val viewModelFactory = OrderUpdateViewModel.ViewModelFactory(orderID, repositoryFactory, CustomerManager.getInstance(), AnalyticsTracker.getInstance())
        // Scoped to this fragment, so an existing view model is reused after a configuration
        // change and the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[OrderUpdateViewModel::class.java]

        // Every observer is bound to viewLifecycleOwner, so it detaches at onDestroyView and is
        // registered again when the view is recreated.
        observeHeaderSection()
        observeItems()
        observeOrderConfirmation()
        observeSubmitSection()
        observeNextScreen()
    }

    private fun observeHeaderSection() {
        viewModel.headerSectionUIState.observe(viewLifecycleOwner) {
            configureCountDownTimer(it.timeLeftToUpdateTheOrder)
        }
    }

    /**
     * Each header emission makes the layout visible and restarts the widget with the new remaining
     * time; onTick(1, 2, 5) renders "01h : 02m : 05s".
     */
    private fun configureCountDownTimer(totalTimeLeftInMSeconds: Long) {
        binding.countDownContentLayout.visibility = View.VISIBLE
        binding.countDownWidget.start(totalTimeLeftInMSeconds, object : CountDownWidget.Listener {
            override fun onTick(hours: Long, minutes: Long, seconds: Long) {
                binding.countDownWidget.text = String.format("%02dh : %02dm : %02ds", hours, minutes, seconds)
            }

            // Closing with state loss allowed avoids an exception if the timer ends after the
            // fragment state has been saved.
            override fun onFinish() = dismissAllowingStateLoss()
        })
    }

    private fun observeItems() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            groupAdapter.update(items.map {
                PostPurchaseItemWidget(it) { action ->
                    when (action) {
                        is PostPurchaseItemWidget.Action.Tap -> viewModel.tapOnItem(action.id)
                        is PostPurchaseItemWidget.Action.UpdateQuantity -> viewModel.updateItemQuantity(action.id, action.quantity)
                    }
                }
            })
        }
    }

    private fun observeSubmitSection() {
        viewModel.submitSectionUIState.observe(viewLifecycleOwner) { state ->
            binding.submitSectionWidget.apply {
                setupPositiveButtonLabel(state.ctaLabel)
                setPositiveButtonEnabled(state.ctaIsEnabled)
                setupAdditionalInfoSubtitle(state.selectedItemsLabel)
                // The click listener is set again on every emission and always calls updateOrder
                // on the current view model.
                setPositiveButtonClickListener { viewModel.updateOrder() }
            }
        }
    }

    private fun observeOrderConfirmation() {
        viewModel.orderConfirmationUIState.observe(viewLifecycleOwner) { resource ->
            binding.orderConfirmationLayout.visibility = View.VISIBLE
            binding.orderConfirmationWidget.configure(OrderConfirmationUiState.fromOrderUpdate(resource)) { action ->
                when (action) {
                    is CheckoutOrderConfirmationWidget.Action.OrderInfoTap -> viewModel.tapOnOrderDetails()
                    is CheckoutOrderConfirmationWidget.Action.LoyaltyPointsInfoTap -> viewModel.tapOnLoyaltyPointsInfo()
                    is CheckoutOrderConfirmationWidget.Action.LoyaltyRewardsInfoTap -> viewModel.tapOnLoyaltyRewardsInfo()
                    is CheckoutOrderConfirmationWidget.Action.ContinueOnSuccessButtonTap -> viewModel.dismiss()
                    is CheckoutOrderConfirmationWidget.Action.ContinueOnErrorButtonTap -> viewModel.dismiss()
                }
                // Runs after every confirmation action, so any tap in the widget closes the sheet
                // once the view model has been told.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(viewLifecycleOwner) {
            // A new router is built per emission from the current customer, so access checks use
            // whoever is signed in at that moment.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached for every dialog dismissal, whether the user swipes it away or the code calls
        // dismissAllowingStateLoss.
        viewModel.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is found when the dialog is shown; skipCollapsed with STATE_EXPANDED
        // opens it fully and skips the collapsed peek state when hiding.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    companion object {

        fun show(activity: FragmentActivity, orderId: String) {
            val bottomSheet = OrderUpdateBottomSheet()
            // The "order" key must match the key that onViewCreated reads.
            bottomSheet.arguments = Bundle().apply { putString("order", orderId) }
            bottomSheet.show(activity.supportFragmentManager, OrderUpdateBottomSheet::class.java.simpleName)
        }
    }
}
