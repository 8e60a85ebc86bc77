/*
 * Builds the account settings screen as one vertical list of three Groupie sections: a header, the
 * account section groups and a footer. The contents of these sections come from LiveData in
 * AccountSettingsViewModel. onCreate injects dependencies, inflates the layout, creates the view
 * model with its observers, and then attaches the adapter. Taps on the header, the list rows and
 * sign-out go to the view model. The view model's nextScreen drives navigation through
 * ScreenRouter, and its errorMessage opens a dialog.
 */
package com.evvania.android.ui.account.settings

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountSettingsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.settings.data.AccountSection
import com.evvania.android.ui.account.settings.widget.AccountHeaderWidget
import com.evvania.android.ui.account.settings.widget.AccountSectionHeaderWidget
import com.evvania.android.ui.account.settings.widget.AccountSettingsFooterWidget
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.widget.LoadingWidget
import com.evvania.android.widget.content.ListItemWidget
import com.evvania.android.widget.content.ListItemWidget.ListItem
import com.evvania.android.widget.content.ListItemWidget.ListItemListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class AccountSettingsActivity : NavigationActivity() {

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    lateinit var viewModel: AccountSettingsViewModel

    private lateinit var binding: ActivityAccountSettingsBinding

    /**
     * One adapter holds the three section fields for the whole activity, so observers only swap
     * their contents and the list order stays fixed.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Header, groups and footer appear in the order they are added in setupRecyclerView, not in
     * field order.
     */
    private val headerSection = Section()
    private val accountSectionGroups = Section()
    internal val footerSection = Section()

    override fun getScreenTitle(): String = getString(R.string.title_activity_account_settings)
    override fun getSelectedMenuItemId(): Int = R.id.navAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).getAppComponent().inject(this)

        binding = ActivityAccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs after injection because the factory reads repositoryFactory, and reading that
        // lateinit property before injection would throw.
        setupViewModel()
        setupRecyclerView()
        setupDebugButton()
    }

    /**
     * Tracking in onResume counts the screen again each time the user returns to it, not only when
     * it is first created.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.accountSettings())
    }

    private fun setupRecyclerView() {
        groupAdapter.add(headerSection)
        groupAdapter.add(accountSectionGroups)
        groupAdapter.add(footerSection)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = groupAdapter
        }
    }

    private fun setupViewModel() {
        // The factory passes the injected repository plus the shared singleton managers to the
        // view model.
        val factory = AccountSettingsViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance(),
            FirebaseProvider.getInstance(),
            ExperimentManager.getInstance()
        )
        // ViewModelProvider keeps one view model for this activity across configuration changes,
        // so the factory only builds a new one when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(AccountSettingsViewModel::class.java)

        observeHeaderSection()
        observeAccountSectionGroups()
        observeFooterSection()
        observeErrorMessage()
        observeNextScreen()
    }

    private fun observeHeaderSection() {
        // Each emission replaces the header with a single new widget. Reward-points and
        // store-credit taps both open VipRewards, and actions not listed are ignored.
        viewModel.headerSection.observe(this) { headerData ->
            headerSection.update(
                listOf(
                    AccountHeaderWidget(headerData) { action ->
                        when (action) {
                            AccountHeaderWidget.Action.TapOnRewardPointsInfo -> viewModel.tapOnSection(AccountSection.VipRewards)
                            AccountHeaderWidget.Action.TapOnStoreCreditInfo -> viewModel.tapOnSection(AccountSection.VipRewards)
                            AccountHeaderWidget.Action.TapOnJoinVipMembership -> viewModel.tapOnSection(AccountSection.HowVIPWorks)
                            else -> Unit
                        }
                    }
                )
            )
        }
    }

    private fun observeAccountSectionGroups() {
        // Every emission clears all groups and rebuilds them, so the list always shows exactly the
        // latest set of groups.
        viewModel.sectionGroups.observe(this) { sectionGroups ->
            accountSectionGroups.clear()
            sectionGroups.forEach { sectionGroup ->
                val section = Section()
                // Each group becomes its own nested Section, with a header titled from the group.
                section.setHeader(AccountSectionHeaderWidget(sectionGroup.title))
                // Row ids come from the title's hash, so a row keeps the same id across rebuilds
                // while its title is unchanged.
                section.update(
                    sectionGroup.sections.map { accountSection ->
                        ListItemWidget(
                            item = ListItem(
                                id = accountSection.title.hashCode(),
                                title = accountSection.title,
                                leadingIcon = accountSection.leadingIcon,
                                trailingInfo = accountSection.trailingInfo
                            ),
                            listener = ListItemListener { viewModel.tapOnSection(accountSection) }
                        )
                    }
                )
                accountSectionGroups.add(section)
            }
        }
    }

    private fun observeFooterSection() {
        // A null loading value counts as not loading, so the footer shows the version and the
        // sign-out button.
        viewModel.loading.observe(this) { loading ->
            footerSection.update(if (loading == true) listOf(LoadingWidget()) else listOf(AccountSettingsFooterWidget(false, object : AccountSettingsFooterWidget.AccountSettingFooterListener {
                override fun onTapSignOut() = viewModel.tapOnSignOut()
            })))
        }
    }

    private fun observeErrorMessage() {
        // Each error message opens its own dialog under the generic error title.
        viewModel.errorMessage.observe(this, Observer { message ->
            showDialog(
                title = getString(R.string.error),
                message = message
            )
        })
    }

    private fun observeNextScreen() {
        // The customer is read on every emission, so access checks use the account as it is at
        // navigation time.
        viewModel.nextScreen.observe(this, Observer { nextScreen ->
            val customer = CustomerManager.getInstance().customer
            val screenRouter = ScreenRouter(AccessValidator(customer))
            screenRouter.navigateToScreen(
                activity = this@AccountSettingsActivity,
                screen = nextScreen
            )
        })
    }

    // The debug account switcher stays wired up, but its button is always hidden.
    private fun setupDebugButton() {
        binding.debugButton.visibility = View.GONE
        // The listener is set even though the button is gone, so showing the button again is
        // enough to turn the switcher back on.
        binding.debugButton.setOnClickListener {
            displayDebugSettings()
        }
    }

    private fun displayDebugSettings() {
        binding.debugButton.let {
            PopupMenu(this, it).apply {
                // Each fixed title becomes a menu entry, and the chosen title is passed as the
                // account key to debugAccount.
                listOf(
                    "nonvip_recent",
                    "vip_active",
                    "payg",
                    "ex_vip",
                    "elite",
                    "loyalty_crush"
                ).map { menuTitle ->
                    menu.add(menuTitle)
                }

                show()
                // The listener is attached right after show(). Returning false reports the click
                // as not consumed.
                setOnMenuItemClickListener { item ->
                    viewModel.debugAccount(item.title as String)
                    false
                }
            }
        }
    }
}
