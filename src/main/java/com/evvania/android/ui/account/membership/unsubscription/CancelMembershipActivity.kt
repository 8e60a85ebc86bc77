/*
 * Hosts the membership cancellation flow: a pager of step fragments, a two-step progress bar and a
 * confirmation widget, all driven by one MembershipUnsubscriptionViewModel. onCreate injects
 * dependencies, builds the ViewModel through its factory, then sets up the toolbar, pager and
 * widget. From then on the ViewModel's LiveData moves the pager, fills the progress bar,
 * configures the widget, shows error dialogs and routes to the next screen. Back, toolbar home and
 * the widget's OK button all call dismissScreen, so the ViewModel decides how the screen closes.
 */
package com.evvania.android.ui.account.membership.unsubscription

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.ActivityCancelMembershipBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.CouponManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import javax.inject.Inject

class CancelMembershipActivity : SecondaryActivity() {

    private lateinit var binding: ActivityCancelMembershipBinding
    private lateinit var viewModel: MembershipUnsubscriptionViewModel

    @Inject
    lateinit var repository: CustomerRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityCancelMembershipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_cancel_membership))

        setupViewPager()
        setupUnsubscriptionConfirmationWidget()
    }

    private fun setupViewModel() {
        val factory = MembershipUnsubscriptionViewModel.ViewModelFactory(
            repository,
            CustomerManager.getInstance(),
            CouponManager.getInstance(this),
            AnalyticsTracker.getInstance()
        )

        // Scoped to this activity, so step fragments that call
        // ViewModelProvider(requireActivity()) without a factory get this same instance.
        viewModel = ViewModelProvider(this, factory)[MembershipUnsubscriptionViewModel::class.java]

        observeErrorMessages()
        observeUnsubscriptionProgress()
        observeUnsubscriptionConfirmation()
        observeNextScreen()
    }

    private fun observeUnsubscriptionProgress() {
        viewModel.progress.observe(this) {
            binding.viewPager.setCurrentItem(it)
            // Each page is worth 100 of the 200 maximum: page 0 gives 100 (half full) and page 1
            // gives 200 (full).
            binding.progressBar.animateProgressTo((it + 1) * 100)
        }
    }

    private fun observeUnsubscriptionConfirmation() {
        viewModel.unsubscriptionConfirmationState.observe(this) {
            binding.unsubscriptionConfirmationWidget.configure(it)
        }
    }

    private fun observeErrorMessages() {
        viewModel.errorMessage.observe(this) {
            showDialog(getString(R.string.error), it)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // A new router is built on each emission, using the customer current at that moment.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, it)
        }
    }

    private fun setupViewPager() {
        // Starts at half full so the first step shows progress before the ViewModel emits
        // anything.
        binding.progressBar.max = 200
        binding.progressBar.progress = 100

        binding.viewPager.apply {
            adapter = CancelMembershipStepsAdapter(supportFragmentManager)
            pageMargin = resources.getDimensionPixelSize(R.dimen.spacing_3xs)
        }
    }

    private fun setupUnsubscriptionConfirmationWidget() {
        binding.unsubscriptionConfirmationWidget.okButton().setOnClickListener { viewModel.dismissScreen() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                viewModel.dismissScreen()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never finishes the activity directly; closing is left to the
     * ViewModel.
     */
    override fun onBackPressed() {
        viewModel.dismissScreen()
    }
}
