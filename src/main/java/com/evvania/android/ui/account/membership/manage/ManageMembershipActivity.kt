/*
 * Shows the manage-membership screen as one vertical list made of four Groupie sections: header,
 * membership items, VIP perks and footer. Each section is filled from a LiveData stream on
 * ManageMembershipViewModel. Taps inside the widgets call back into the view model, which answers
 * through further streams that open bottom sheets, show snackbars or route to another screen.
 * onCreate must inject dependencies before setupViewModel, because the view model factory reads
 * repositoryFactory. onStart refreshes customer data every time the screen becomes visible, and
 * onResume logs a screen view.
 */
package com.evvania.android.ui.account.membership.manage

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityManageMembershipBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.membership.manage.data.MembershipSection
import com.evvania.android.ui.account.membership.manage.widget.ManageMembershipFooterWidget
import com.evvania.android.ui.account.membership.manage.widget.ManageMembershipSectionWidget
import com.evvania.android.ui.account.membership.manage.widget.ManageMembershipSeparatorWidget
import com.evvania.android.ui.account.membership.manage.widget.ManageMembershipVipPerksWidget
import com.evvania.android.ui.account.membership.vip.pause.PauseVIPMembershipBottomSheet
import com.evvania.android.ui.account.settings.widget.AccountHeaderWidget
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class ManageMembershipActivity : SecondaryActivity() {
    private lateinit var binding: ActivityManageMembershipBinding

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    internal lateinit var viewModel: ManageMembershipViewModel

    /**
     * One adapter holds the four sections below; each observer replaces only its own section's
     * contents, so the other sections keep their items.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val headerSection = Section()
    private val itemSections = Section()
    private val perksSection = Section()
    private val footerSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityManageMembershipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The sections are placed in the adapter before any observer is registered, so every
        // update lands in a section that is already displayed.
        setupRecyclerView()
        setupViewModel()
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_manage_membership))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.manageMembership())
    }

    /**
     * The order of the add calls fixes the on-screen order: header, items, perks, footer.
     */
    private fun setupRecyclerView() {
        groupAdapter.add(headerSection)
        groupAdapter.add(itemSections)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = groupAdapter
        }
        groupAdapter.add(perksSection)
        groupAdapter.add(footerSection)
    }

    private fun setupViewModel() {
        val viewModelFactory =
            ManageMembershipViewModel.ViewModelFactory(
                repositoryFactory,
                CustomerManager.getInstance(),
                AnalyticsTracker.getInstance(),
                ExperimentManager.getInstance())
        // The provider is scoped to this activity, so the same view model is returned after a
        // configuration change and its streams re-deliver their latest values to the new
        // observers.
        viewModel = ViewModelProvider(this, viewModelFactory)[ManageMembershipViewModel::class.java]
        observeHeaderSection()
        observeMembershipSections()
        observePerksSection()
        observeFooterSection()
        observeSkipTheMonthInfo()
        observePaymentVacationOption()
        observeSkipTheBoxInfo()
        observeErrorMessage()
        observeConfirmationMessage()
        observeNextScreen()
    }

    private fun observeHeaderSection() {
        viewModel.headerSection.observe(this) { item ->
            with(headerSection) {
                // Each emission replaces the header with a single AccountHeaderWidget; its action
                // callback sends info taps to the view model, and the join action does nothing on
                // this screen.
                update(
                    listOf(
                        AccountHeaderWidget(item) {
                            when (it) {
                                AccountHeaderWidget.Action.TapOnRewardPointsInfo -> viewModel.tapOnSection(MembershipSection.storeCredit())
                                AccountHeaderWidget.Action.TapOnStoreCreditInfo -> viewModel.tapOnSection(MembershipSection.storeCredit())
                                AccountHeaderWidget.Action.TapOnJoinVipMembership -> {}
                            }
                        }
                    )
                )
                // Setting the footer again on each emission replaces the previous separator
                // instead of stacking another one.
                setFooter(ManageMembershipSeparatorWidget())
            }
        }
    }

    private fun observeMembershipSections() {
        viewModel.membershipSections.observe(this) { membershipSections ->
            itemSections.update(membershipSections.map {
                ManageMembershipSectionWidget(it, object :
                    ManageMembershipSectionWidget.ManageMembershipSectionItemListener {
                    override fun onSectionTap(section: MembershipSection) {
                        viewModel.tapOnSection(section)
                    }

                    override fun onNotificationOptinTap() {
                        viewModel.tapOnNotificationOptin()
                    }
                })
            })
        }
    }

    private fun observePerksSection() {
        viewModel.perksSection.observe(this) { item ->
            with(perksSection) {
                // The perks section always holds exactly one widget, rebuilt from the latest
                // value.
                update(listOf(ManageMembershipVipPerksWidget(item)))
            }
        }
    }

    private fun observeFooterSection() {
        viewModel.footerSection.observe(this) { item ->
            with(footerSection) {
                update(
                    listOf(item).map {
                        ManageMembershipFooterWidget(it) { section ->
                            viewModel.tapOnSection(section)
                        }
                    }
                )
            }
        }
    }

    private fun observeSkipTheMonthInfo() {
        viewModel.skipTheMonthInfo.observe(this, Observer { info ->
            InfoBottomSheet.show(this, info) {
                viewModel.skipTheMonth()
            }
        })
    }

    private fun observePaymentVacationOption() {
        viewModel.displayPaymentVacationOption.observe(this, Observer {
            // The sheet hands back the vacation duration the user picked, and that value is passed
            // straight on to pauseVipMembership.
            PauseVIPMembershipBottomSheet.show(this) { paymentVacationDuration ->
                viewModel.pauseVipMembership(paymentVacationDuration)
            }
        })
    }

    private fun observeErrorMessage() {
        // Anchored to the list and tinted with the theme's colorError; setDuration(4000) overrides
        // LENGTH_LONG, so the bar stays up for four seconds.
        viewModel.errorMessage.observe(this, Observer { message ->
            Snackbar.make(binding.recyclerView, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorError))
                .setDuration(4000)
                .show()
        })
    }

    private fun observeConfirmationMessage() {
        // Same four-second snackbar as for errors, but anchored to contentLayout and tinted with
        // colorInfo.
        viewModel.confirmationMessage.observe(this, Observer { message ->
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ColorUtils.themeColor(this, R.attr.colorInfo))
                .setDuration(4000)
                .show()
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            val customer = CustomerManager.getInstance().customer
            val accessValidator = AccessValidator(customer)
            val screenRouter = ScreenRouter(accessValidator)
            screenRouter.navigateToScreen(this, nextScreen)
        }
    }

    private fun observeSkipTheBoxInfo() {
        viewModel.displaySkipTheBoxInfo.observe(this, Observer { info ->
            InfoBottomSheet.show(this, info) {
                viewModel.skipTheBox()
            }
        })
    }

    override fun onStart() {
        // onStart runs again whenever the activity returns to the foreground, for example after a
        // screen opened through nextScreen is closed.
        super.onStart()

        // ensure any changes to the customer info are reflected in the UI
        viewModel.updateCustomerInfo(CustomerManager.getInstance())
    }
}
