/*
 * Shows a preview list of recommended product feeds. onCreate injects dependencies, inflates the
 * layout and then builds the view model. It subscribes to three LiveData streams: the loading flag
 * toggles the progress bar, each product-feed list replaces the adapter's items, and each
 * next-screen value starts navigation.
 */
package com.evvania.android.ui.catalog.recommendations

import android.os.Bundle
import androidx.core.view.isVisible
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.ActivityRecommendationsPreviewBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.product.collection.FeaturedProductCollectionWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import androidx.lifecycle.ViewModelProvider

class RecommendationsPreviewActivity : SecondaryActivity() {

    /**
     * Filled by appComponent.inject in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repositoryFactory: RepositoryFactory
    private lateinit var viewModel: RecommendationsPreviewViewModel
    private lateinit var binding: ActivityRecommendationsPreviewBinding
    /**
     * Each row is divided into 12 spans, and items state their width in these units.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { setSpanCount(12) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityRecommendationsPreviewBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            setupToolbar(toolbar)
            recyclerView.setup(groupAdapter)
            setupViewModel()
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider keeps the same instance across configuration changes, so the factory
        // builds a new view model only when none exists yet.
        viewModel = ViewModelProvider(
                this,
                RecommendationsPreviewViewModel.ViewModelFactory(
                        CustomerManager.getInstance(),
                        repositoryFactory,
                        ProductTransformer.build(),
                        AnalyticsTracker.getInstance()
                )
        ).get(RecommendationsPreviewViewModel::class.java)

        observeLoading()
        observeProductFeeds()
        observeNextScreen()
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this) { displayLoading ->
            binding.progressBar.isVisible = displayLoading
        }
    }

    private fun observeProductFeeds() {
        viewModel.productFeeds.observe(this) { productFeeds ->
            groupAdapter.update(productFeeds.map { item ->
                FeaturedProductCollectionWidget(item) { }
            })
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { nextScreen ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(this, nextScreen)
        }
    }
}
