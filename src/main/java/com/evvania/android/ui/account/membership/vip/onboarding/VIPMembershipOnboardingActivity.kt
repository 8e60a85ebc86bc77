/*
 * Onboarding screen for the VIP membership upgrade: it shows a header image and the charge amount,
 * and lets the user subscribe once the terms box is ticked. onCreate binds the layout and injects
 * dependencies through the application component, and only then builds the view model, because its
 * factory needs the injected repository. Subscribe taps go to the view model. Its loading,
 * nextScreen and errorMessage streams drive the button's loading state, navigation and an error
 * dialog.
 */
package com.evvania.android.ui.account.membership.vip.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.ActivityVipMembershipOnboardingBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.activity.setupToolbar
import com.bumptech.glide.Glide
import javax.inject.Inject

class VIPMembershipOnboardingActivity : SecondaryActivity() {

    private lateinit var binding: ActivityVipMembershipOnboardingBinding
    private lateinit var viewModel: VIPMembershipOnboardingViewModel

    @Inject
    lateinit var repository: CustomerRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVipMembershipOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as EvvaNia).appComponent.inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_try_vip_membership))

        // setupViewModel reads the lateinit repository, so it must run after the injection call
        // above, or the property access throws.
        setupViewModel()
        setupImageView()
        setupGetStartedButton()
        setupTermsAndConditionsCheckBox()
        setupSubscribeToVIPMembershipButton()
        setupStoreCreditInfo()
    }

    /**
     * Observers use this activity as lifecycle owner, so a recreated activity re-subscribes to the
     * same view model instance that ViewModelProvider keeps for it.
     */
    fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val factory = VIPMembershipOnboardingViewModel.ViewModelFactory(
            repository,
            customerManager,
            analyticsTracker
        )
        viewModel =
            ViewModelProvider(this, factory)[VIPMembershipOnboardingViewModel::class.java]

        observeLoading()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { b: Boolean ->
            binding.subscribeButton.setLoading(b)
        }
    }

    private fun observeNextScreen() {
        // The customer is read when each event arrives rather than at creation, so the access
        // check uses the current customer state.
        viewModel.nextScreen.observe(this) { screen: Screen<*> ->
            val customer = CustomerManager.getInstance().customer
            ScreenRouter(AccessValidator(customer)).navigateToScreen(this, screen)
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) { errorMessage: String ->
            showDialog(getString(R.string.error), errorMessage)
        }
    }

    private fun setupImageView() {

        // Glide ties the load to this activity's lifecycle, so a request still in flight is
        // dropped when the screen is destroyed.
        Glide.with(this)
            .load(VIP_MEMBERSHIP_ONBOARDING_IMAGE_URL)
            .into(binding.imageView)
    }

    private fun setupGetStartedButton() {
        // Only scrolls the content; it changes no state and does not subscribe.
        binding.getStartedButton.setOnClickListener { v: View? ->
            ViewUtils.smoothScrollToBottom(
                binding.scrollView
            )
        }
    }

    private fun setupTermsAndConditionsCheckBox() {
        // Each click copies the checkbox state to the button's enabled flag, so unchecking the box
        // disables subscribing again.
        binding.termsAndConditionsCheckBox.setOnClickListener { v: View? ->
            binding.subscribeButton.isEnabled = binding.termsAndConditionsCheckBox.isChecked
        }
    }

    private fun setupSubscribeToVIPMembershipButton() {
        binding.subscribeButton.setOnClickListener { v: View? -> viewModel.tapSubscribeToVIPMembership() }
    }

    private fun setupStoreCreditInfo() {
        // The same charge amount is used as the format argument for both the how-it-works subtitle
        // and the terms label.
        val vipChargeAmount = CustomerManager.getInstance().vipChargeAmount
        binding.storeCreditInfoTextView.text =
            getString(R.string.try_vip_membership_how_it_works_subtitle_3, vipChargeAmount)

        binding.termsAndConditionsCheckBox.text =
            getString(
                R.string.try_vip_membership_terms_and_conditions,
                vipChargeAmount
            )
    }

    companion object {
        private const val VIP_MEMBERSHIP_ONBOARDING_IMAGE_URL =
            ("https://www.shop.example/assets/images/account/upgrade_to_vip_small.png")
    }
}
