/*
 * Lists inbox messages for the messages entry of the navigation screen. onCreate injects the
 * repository, inflates the layout, attaches the Groupie adapter and then builds the view model and
 * starts loading. Each loaded message becomes a ListItemWidget row. Tapping a row goes back to the
 * view model, which emits a Screen that this activity routes through ScreenRouter with an
 * AccessValidator. Separate observers toggle the progress bar and the empty view and show errors
 * in a dialog.
 */
package com.evvania.android.ui.messages

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.widget.content.ListItemWidget
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class MessagesActivity : NavigationActivity() {

    @Inject lateinit var repository: CustomerRepository

    private lateinit var viewModel: MessagesViewModel
    /**
     * The same adapter is kept for the whole activity; new lists go through update rather than a
     * new adapter.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Gives the base class navigation_messages as the selected menu entry for this screen.
     */
    override fun getSelectedMenuItemId(): Int = R.id.navigation_messages

    override fun getScreenTitle(): String = getString(R.string.messages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        // The layout must be set first, because the setup calls that follow look up views inside
        // it.
        setContentView(R.layout.activity_messages)
        setupRecyclerView()
        setupViewModel()

        // The screen view is sent on every onCreate, so it is sent again whenever the activity is
        // recreated.
        AnalyticsManager.trackScreen(AnalyticsScreen.messages())
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = groupAdapter
        }
    }

    private fun setupViewModel() {
        val customerManager = CustomerManager.getInstance()
        val factory = MessagesViewModel.MessagesViewModelFactory(repository, customerManager)
        viewModel = ViewModelProvider(this, factory).get(MessagesViewModel::class.java)

        // ViewModelProvider returns the same view model after recreation, but this call still
        // fires a new request each time onCreate runs.
        viewModel.loadMessages()

        observeLoading()
        observeMessages()
        observeNextScreen()
        observeErrorMessage()
        observeEmptyView()
    }

    private fun observeLoading() {
        viewModel.loading.observe(this, Observer { loading ->
            findViewById<ProgressBar>(R.id.progressBar).visibility = if (loading) View.VISIBLE else View.GONE
        })
    }

    private fun observeMessages() {
        // Every emission rebuilds all rows, and each row id is the hashCode of the message's
        // string id. groupAdapter.update then diffs the new rows against the current ones instead
        // of resetting the list.
        viewModel.messages.observe(this, Observer { messages ->
            val groups = messages.map { message ->
                ListItemWidget(
                    ListItemWidget.ListItem(
                        id = message.id.hashCode(),
                        title = message.title,
                        subtitle = message.description
                    ),
                    object : ListItemWidget.ListItemListener {
                        override fun onTap() {
                            // The listener captures this row's message, so the tap reports the
                            // message itself rather than a list position.
                            viewModel.onMessageTapped(message)
                        }
                    }
                )
            }
            groupAdapter.update(groups)
        })
    }

    private fun observeEmptyView() {
        // This value is derived from messages, so the empty view only changes after a load has set
        // messages at least once.
        viewModel.displayEmptyView.observe(this, Observer { display ->
            findViewById<RelativeLayout>(R.id.emptyView).visibility = if (display) View.VISIBLE else View.GONE
        })
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this, Observer { screen ->
            val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
            val router = ScreenRouter(accessValidator)
            router.navigateToScreen(this, screen)
        })
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, Observer { error ->
            showDialog(getString(R.string.error), error)
        })
    }
}
