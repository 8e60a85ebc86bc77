/*
 * Shows the user's inbox messages as a list, with an optional notification opt-in row above them.
 * onCreate injects dependencies, inflates the layout, sets up the list, then builds the
 * MessagesViewModel and starts observing it. Each uiState value switches between the progress bar,
 * the empty widget and the list. Each nextScreen value is handed to a ScreenRouter for navigation.
 * onResume re-checks the notification setting so the opt-in content can change after the user
 * returns from elsewhere.
 */
package com.evvania.android.ui.messages.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityMessagesBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.messages.list.widget.NotificationOptinItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.content.ListItemWidget
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * The repository field must be injected before setupViewModel runs, because the factory reads it;
 * this is why injection comes first in onCreate.
 */
class MessagesActivity : SecondaryActivity() {

    @Inject lateinit var repository: RepositoryFactory

    private lateinit var viewModel: MessagesViewModel
    private lateinit var binding: ActivityMessagesBinding

    /**
     * The two sections are updated independently, so the opt-in row can be added or removed
     * without rebuilding the message rows.
     */
    private val notificationOptinSection = Section()
    private val messagesSection = Section()
    /**
     * The opt-in section is added first, so its row always sits above the messages in the list.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(notificationOptinSection)
        add(messagesSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        // The binding must exist before setupRecyclerView and the state observers touch its views.
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById(R.id.toolbar), getString(R.string.messages))
        setupRecyclerView()
        setupViewModel()
    }

    /**
     * Repeats on every resume: tracks the screen view and re-reads the notification setting. For
     * example, a user who enables notifications in another screen and comes back no longer sees
     * the opt-in.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.messages())
        viewModel.verifyIfNotificationAreDisabled()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = groupAdapter
        }
    }

    /**
     * The factory supplies the constructor dependencies. ViewModelProvider keeps the same
     * ViewModel across configuration changes, so its initial message load is not repeated on
     * rotation.
     */
    private fun setupViewModel() {
        val factory = MessagesViewModel.ViewModelFactory(
            repository = repository,
            customerManager = CustomerManager.getInstance(),
            analyticsTracker = AnalyticsTracker.getInstance()
        )
        viewModel = ViewModelProvider(this@MessagesActivity, factory).get(MessagesViewModel::class.java)
        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeScreenUiState() {
        // Observing with the activity as lifecycle owner means updates arrive only while the
        // activity is active.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is MessagesViewModel.UiState.Loading -> displayLoadingState()
                is MessagesViewModel.UiState.Empty -> displayEmptyState(uiState)
                is MessagesViewModel.UiState.Success -> displaySuccessState(uiState)
            }
        }
    }

    /**
     * Each display method leaves exactly one of the progress bar, empty widget and list visible.
     */
    private fun displayLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyWidget.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun displayEmptyState(uiState: MessagesViewModel.UiState.Empty) {
        binding.progressBar.visibility = View.GONE
        binding.emptyWidget.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        // The empty widget's button goes to the same opt-in handler as the list row, so both paths
        // navigate and log the same event.
        binding.emptyWidget.configure(uiState) {
            viewModel.tapOnNotificationOptin()
        }
    }

    private fun displaySuccessState(uiState: MessagesViewModel.UiState.Success) {
        binding.progressBar.visibility = View.GONE
        binding.emptyWidget.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        // The opt-in row appears only when its state says display; otherwise an empty list is
        // passed, which clears any row shown earlier.
        val notificationsOptin = when {
            uiState.notificationOptinUIState.display -> {
                listOf(NotificationOptinItemWidget(uiState.notificationOptinUIState) {
                    viewModel.tapOnNotificationOptin()
                })
            }
            else -> {
                emptyList()
            }
        }
        notificationOptinSection.update(notificationsOptin)
        // Each message becomes a row whose numeric id is the hash of the message id. Tapping the
        // row passes that message to the ViewModel.
        messagesSection.update(uiState.items.map { message ->
            ListItemWidget(
                item = ListItemWidget.ListItem(
                    id = message.id.hashCode(),
                    title = message.title,
                    subtitle = message.description
                ),
                listener = {
                    viewModel.tapMessage(message)
                })
        })
    }

    /**
     * The customer is read when each screen event arrives, so access checks use the current
     * customer, not the one present at creation.
     */
    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { newScreen ->
            val customer = CustomerManager.getInstance().customer
            val screenRouter = ScreenRouter(AccessValidator(customer))
            screenRouter.navigateToScreen(this, newScreen)
        }
    }

}
