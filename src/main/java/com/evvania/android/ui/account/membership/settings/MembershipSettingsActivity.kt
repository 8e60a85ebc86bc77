/*
 * Shows the membership settings screen as a vertical list of sections driven by
 * MembershipSettingsViewModel. onCreate injects the repository, inflates the layout, sets up the
 * list and then builds the view model and its observers, in that order. The observers turn
 * sections into tappable rows, show the pause bottom sheet, show error snackbars and route to the
 * next screen. Customer info is refreshed on every onStart and the screen is tracked on every
 * onResume.
 */
package com.evvania.android.ui.account.membership.settings

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityMembershipSettingsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.account.membership.vip.pause.PauseVIPMembershipBottomSheet
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.content.ListItemWidget
import com.evvania.android.widget.content.ListItemWidget.ListItem
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class MembershipSettingsActivity : SecondaryActivity() {

    /**
     * Left unset until inject runs in onCreate, and it must be set before setupViewModel passes it
     * to the factory.
     */
    lateinit var repository: CustomerRepository

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var binding: ActivityMembershipSettingsBinding
    private lateinit var viewModel: MembershipSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityMembershipSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_membership_settings))
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen from another one tracks it again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.membershipSettings())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = groupAdapter
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider returns the existing view model after a configuration change, so the
        // factory and its arguments only take effect when it is first created.
        viewModel = ViewModelProvider(
            this,
            MembershipSettingsViewModel.ViewModelFactory(repository, CustomerManager.getInstance(), AnalyticsTracker.getInstance())
        ).get(MembershipSettingsViewModel::class.java)

        observeSections()
        observePaymentVacationOption()
        observeErrorMessage()
        observeNextScreen()
    }

    private fun observeSections() {
        viewModel.sections.observe(this, Observer {
            // Each row's id is the hash of its section type, and a tap hands that same section
            // back to the view model.
            val items = it.map { section ->
                ListItemWidget(
                    ListItem(section.type.hashCode(), section.title, section.subtitle)
                ) { viewModel.onTapSection(section) }
            }
            // update diffs against the current rows, so a new section list changes only the rows
            // that differ.
            groupAdapter.update(items)
        })
    }

    private fun observePaymentVacationOption() {
        viewModel.displayPaymentVacationOption.observe(this, Observer {
            // Every emission opens a new bottom sheet, and the payment vacation the user picks is
            // passed to pauseVIPMembership.
            PauseVIPMembershipBottomSheet.show(this) { paymentVacation ->
                viewModel.pauseVIPMembership(paymentVacation)
            }
        })
    }

    private fun observeErrorMessage() {
        // setDuration(4000) replaces the LENGTH_LONG duration given to make, so the snackbar stays
        // for 4000 ms with the theme's error color.
        viewModel.errorMessage.observe(this, Observer { message ->
            Snackbar.make(binding.recyclerView, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4000)
                .show()
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, Observer {
            // A new router is built for each emission using the customer held at that moment, so
            // access checks use current data.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, it)
        })
    }

    override fun onStart() {
        super.onStart()

        // Runs each time the screen becomes visible. viewModel is already set here because
        // onCreate always runs before onStart.
        viewModel.updateCustomerInfo(CustomerManager.getInstance())
    }
}
