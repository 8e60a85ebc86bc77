/*
 * A screen listing notification channels. It injects the repository, builds the view model through
 * a factory and observes two streams: notificationTypes rebuilds the list, and nextScreen routes
 * away. Each resume reloads the preferences and logs the screen. The order in onCreate matters,
 * because the factory needs the injected repository and onResume needs the view model.
 */
package com.evvania.android.ui.account.notifications

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountNotificationsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.content.ListItemWidget
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class AccountNotificationsActivity : SecondaryActivity() {

    private lateinit var binding: ActivityAccountNotificationsBinding

    @Inject
    lateinit var repository: CustomerRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityAccountNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_account_notifications))
        // The view model has to exist before onResume, which calls it directly.
        setupViewModel()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.notifications())
        // The reload happens on every resume, so the list refreshes when the user comes back from
        // another screen.
        viewModel.loadNotificationPreferences()
    }

    private lateinit var viewModel: AccountNotificationsViewModel

    private fun setupViewModel() {
        val factory = AccountNotificationsViewModelFactory(
            repository,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance()
        )

        // The provider hands back the existing view model after a configuration change; the
        // factory is only used to create the first one.
        viewModel = ViewModelProvider(this, factory)
            .get(AccountNotificationsViewModel::class.java)

        observeNotificationTypes()
        observeNextScreen()
    }

    /**
     * The adapter exists from construction, so the observer registered in setupViewModel can
     * update it even though the RecyclerView is attached to it afterwards.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
    }

    private fun observeNotificationTypes() {
        // Each emission replaces the whole row set with one row per type.
        viewModel.notificationTypes.observe(this) { notificationTypes ->
            groupAdapter.update(notificationTypes.map { notificationType ->
                ListItemWidget(
                    ListItemWidget.ListItem(
                        notificationType.name.hashCode(),
                        notificationType.title
                    )
                ) {
                    // A tap only informs the view model, and any navigation comes back through
                    // nextScreen.
                    viewModel.tapOnNotificationSectionType(notificationType)
                }
            })
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, screen)
        }
    }
}
