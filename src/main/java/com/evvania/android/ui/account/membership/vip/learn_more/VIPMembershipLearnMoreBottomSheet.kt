/*
 * Bottom sheet that explains VIP membership. It fills the savings and store-credit text from the
 * shared CustomerManager, then creates a view model and observes its shipping-fee text.
 * Dependencies are injected in onCreateView before the binding is inflated, and setupViewModel in
 * onViewCreated needs the injected repositoryFactory. The binding exists only between onCreateView
 * and onDestroyView, and touching it outside that window throws.
 */
package com.evvania.android.ui.account.membership.vip.learn_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetVipMembershipLearnMoreBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.EvvaNia
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class VIPMembershipLearnMoreBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * The class's simple name is used as the fragment tag.
         */
        fun show(activity: FragmentActivity) {
            VIPMembershipLearnMoreBottomSheet().show(
                activity.supportFragmentManager,
                VIPMembershipLearnMoreBottomSheet::class.java.simpleName
            )
        }
    }

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    lateinit var viewModel: VIPMembershipLearnMoreViewModel
    private var _binding: BottomSheetVipMembershipLearnMoreBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetVipMembershipLearnMoreBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view while the fragment itself
        // may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.vipSavingsWidget.configure(CustomerManager.getInstance().cart.savings)
        // Both text views format the same VIP charge amount into different string resources.
        binding.storeCreditInfoTextView.text = getString(R.string.vip_faq_store_credit_amount, CustomerManager.getInstance().vipChargeAmount)
        binding.storeCreditInfoFaqTextView.text = getString(R.string.vip_faq_2, CustomerManager.getInstance().vipChargeAmount)
        setupViewModel()
    }

    private fun setupViewModel() {
        val viewModelFactory = VIPMembershipLearnMoreViewModel.ViewModelFactory(repositoryFactory, CustomerManager.getInstance())
        // The view model is scoped to this fragment, so a later lookup under the same owner
        // returns the same instance instead of sending a new shipping-method request.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VIPMembershipLearnMoreViewModel::class.java)
        observeShippingFeeInfo()
    }

    private fun observeShippingFeeInfo() {
        viewModel.shippingFeeInfo.observe(this) { shippingFeeInfoText ->
            binding.shippingFeeTextView.text = shippingFeeInfoText
            // Empty text means no shipping method matched, so the view is hidden. The seeded empty
            // list yields an empty string before any result arrives.
            binding.shippingFeeTextView.visibility = if (shippingFeeInfoText.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
