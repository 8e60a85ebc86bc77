/*
 * Runs the last step of membership cancellation. A checkbox enables the cancel button, and the
 * button asks the shared view model to cancel. The button also shows the view model's loading flag
 * as its loading state. The perks widget's button leaves cancellation instead. The view model
 * comes from the activity scope, so other fragments in the same activity share its state. The
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.account.membership.unsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.databinding.FragmentCancelMembershipStepThreeBinding

class CancelMembershipStepThreeFragment : Fragment() {

    /**
     * Null outside the view lifecycle; the binding getter throws if it is read then.
     */
    private var _binding: FragmentCancelMembershipStepThreeBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var viewModel: MembershipUnsubscriptionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCancelMembershipStepThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupCancelMembershipButton()
        setupDisclaimerCheckBox()
        setupPerksWidget()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding views after they are destroyed.
        _binding = null
    }

    private fun setupViewModel() {
        // Activity scope makes this fragment use the same view model instance as the activity's
        // other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(MembershipUnsubscriptionViewModel::class.java)
        observeLoadingState()
    }

    private fun observeLoadingState() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and binding is
        // cleared.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.cancelMembershipButton.setLoading(it)
        }
    }

    private fun setupCancelMembershipButton() {
        binding.cancelMembershipButton.setOnClickListener {
            viewModel.cancelMembership()
        }
    }

    private fun setupDisclaimerCheckBox() {
        // The cancel button follows the checkbox, so cancelling needs the disclaimer checked.
        binding.disclaimerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.cancelMembershipButton.isEnabled = isChecked
        }
    }

    private fun setupPerksWidget() {
        binding.perksWidget.button().setOnClickListener {
            viewModel.keepRewardsAndAbandonUnsubscription()
        }
    }
}
