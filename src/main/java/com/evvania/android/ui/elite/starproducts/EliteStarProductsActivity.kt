/*
 * Hosts the star-product selection step. The view model is built through its factory with
 * observers wired before the continue button and toolbar are set up. Loaded products are pushed
 * into the products widget, whose select and complete callbacks lead back to the view model, as
 * does the continue button. When the view model emits a next screen, the activity routes there
 * with an access check for the current customer and then finishes itself.
 */
package com.evvania.android.ui.elite.starproducts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.databinding.ActivityEliteStarProductsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.elite.starproducts.widget.EliteStarProductsWidget
import com.evvania.android.util.EvvaNia

class EliteStarProductsActivity : SecondaryActivity() {

    private lateinit var binding: ActivityEliteStarProductsBinding

    lateinit var repositoryFactory: RepositoryFactory
    private lateinit var viewModel: EliteStarProductsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityEliteStarProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViewModel reads repositoryFactory, which is assigned only by the injection call
        // above; calling it earlier would throw UninitializedPropertyAccessException on the
        // lateinit.
        setupViewModel()
        setupContinueButton()
        setupAppBarWidget()
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume rather than once in onCreate, so coming back to
        // this activity logs another view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.eliteStarProducts())
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            EliteStarProductsViewModel.ViewModelFactory(
                repository = repositoryFactory,
                analyticsTracker = AnalyticsTracker.getInstance(),
            )
        ).get(EliteStarProductsViewModel::class.java)
        observeLoading()
        observeStarProducts()
        observeNextRoute()
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(this) {
            // The continue button is hidden while loading is true and shown otherwise, so it
            // cannot be tapped until loading finishes.
            binding.continueButton.visibility = when (it) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private fun observeStarProducts() {
        viewModel.products.observe(this) {
            binding.starProductsWidget.displayProducts(it)
            // The listener is replaced on each products emission, but its callbacks only pass
            // through to the view model, so each new one acts the same.
            binding.starProductsWidget.listener = object : EliteStarProductsWidget.EliteStarProductsListener {

                override fun onSelect(starProduct: StarProduct) =
                    viewModel.onStarProductSelected(starProduct)

                override fun onComplete(starProducts: List<StarProduct>) =
                    viewModel.onStarProductSelectionComplete(starProducts)
            }
        }
    }

    private fun observeNextRoute() {
        viewModel.nextScreen.observe(this) { screen: Screen<*> ->
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, screen)
            // finish runs right after navigation starts, so pressing back on the next screen does
            // not return here.
            finish()
        }
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener {
            viewModel.tapContinueButton()
        }
    }

    private fun setupAppBarWidget() {
        setSupportActionBar(binding.appBarWidget.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
