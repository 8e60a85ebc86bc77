/*
 * Shows a content screen for the permalink passed in the launching intent, rendering the view
 * model's elements as rows in a vertical list that can play video. onCreate injects dependencies,
 * inflates the layout and then sets up the video manager, the list and the view model, in that
 * order. kohii is assigned before the view model is observed, because every row widget receives
 * that same instance. After that, the view model drives the screen through observed title,
 * loading, elements, error and next-screen values, and row actions flow back to it through
 * handleAction.
 */
package com.evvania.android.ui.cms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.ActivityDocumentBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.cms.widget.DocumentItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.video.KohiiProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kohii.v1.exoplayer.Kohii

class DocumentActivity(): SecondaryActivity() {
    companion object {
        /**
         * The extra is stored under "permalink", the same key onCreate reads back.
         */
        fun newIntent(context: Context, permalink: String): Intent {
            val intent = Intent(context, DocumentActivity::class.java)
            intent.putExtra("permalink", permalink)
            return intent
        }
    }

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private lateinit var kohii: Kohii
    private lateinit var viewModel: DocumentViewModel

    /**
     * One adapter lives for the whole activity; observeElements empties and refills it on each
     * update.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
    }

    private lateinit var binding: ActivityDocumentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).getAppComponent().inject(this)

        binding = ActivityDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        setupVideoManager()
        setupRecyclerView()
        // A missing extra becomes an empty string, so the factory always gets a non-null
        // permalink.
        setupViewModel(intent.getStringExtra("permalink").orEmpty())
        // Forces the light theme here whatever the system setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    private fun setupVideoManager() {
        kohii = KohiiProvider.get(this)
        // Registering ties the manager to this activity, and the list is added as a bucket so
        // kohii tracks video views inside it.
        val manager = kohii.register(this)
        manager.addBucket(binding.recyclerView)
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = groupAdapter
        // Up to 20 scrolled-off rows are cached before being recycled, so scrolling back to them
        // avoids rebinding.
        setItemViewCacheSize(20)
    }

    private fun setupViewModel(permalink: String) {
        val factory = DocumentViewModel.DocumentViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            permalink,
            ProductTransformer.build(),
            AnalyticsTracker.getInstance()
        )

        // On a configuration change the provider returns the existing view model, so the factory's
        // arguments only take effect on first creation.
        viewModel = ViewModelProvider(this, factory).get(DocumentViewModel::class.java)
        observeScreenTitle()
        observeLoading()
        observeElements()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            if (it) {
                binding.progressIndicator.show()
            } else {
                binding.progressIndicator.hide()
            }
        }
    }

    private fun observeScreenTitle() {
        viewModel.title.observe(this) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setupToolbar(toolbar, it)
        }
    }

    private fun observeElements() {
        viewModel.elements.observe(this) {
            // Clearing first makes each emission replace the whole list rather than append to it.
            groupAdapter.clear()
            binding.recyclerView.adapter = groupAdapter
            it.forEach { item ->
                groupAdapter.add(DocumentItemWidget(item, kohii) { action ->
                    viewModel.handleAction(action)
                })
            }
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {
            // The dialog title comes from the error string resource and the body from the emitted
            // message.
            showDialog(getString(R.string.error), it)
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // A new router is built on each emission with the customer current at that moment, so
            // access checks use the latest customer.
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, it)
        }
    }
}
