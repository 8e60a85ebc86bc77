/*
 * Shows a list of exclusive offers above regular offers, fed by OffersViewModel. onCreate injects
 * dependencies, inflates the layout, attaches one adapter holding two sections, then builds the
 * view model and subscribes to its three LiveData streams. Each offer emission replaces its
 * section's widgets, and each widget sends taps back to the view model. Screen emissions are
 * routed with access checked against the current customer.
 */
package com.evvania.android.ui.offer.list

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.ActivityOffersBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.ui.offer.widget.ExclusiveOfferItemWidget
import com.evvania.android.ui.offer.widget.OfferItemWidget
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class OffersActivity : SecondaryActivity() {

    /**
     * Filled by appComponent.inject in onCreate, which must run before setupViewModel reads it.
     */
    @Inject lateinit var repositoryFactory: RepositoryFactory

    private val exclusiveOfferSection = Section()
    private val offersSection = Section()
    /**
     * The exclusive section is added first, so exclusive offers always render above regular offers
     * whichever stream emits first.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(exclusiveOfferSection)
        add(offersSection)
    }

    private lateinit var binding: ActivityOffersBinding
    internal lateinit var viewModel: OffersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)
        binding = ActivityOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_offers))

        setupRecyclerView()
        setupViewModel()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
    }

    private fun setupViewModel() {
        val factory = OffersViewModel.ViewModelFactory(
            repositoryFactory,
            CustomerManager.getInstance(),
            AnalyticsTracker.getInstance(),
            FirebaseProvider.getInstance(),
        )
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(OffersViewModel::class.java)

        observeExclusiveOffers()
        observeOffers()
        observeNextScreen()
    }

    private fun observeExclusiveOffers() {
        viewModel.exclusiveOffers.observe(this) { exclusiveOffers ->
            this.exclusiveOfferSection.update(exclusiveOffers.map {
                ExclusiveOfferItemWidget(it) { viewModel.tapOnExclusiveOffer(it) }
            })
        }
    }

    private fun observeOffers() {
        viewModel.offerItems.observe(this) { offers ->
            this.offersSection.update(offers.map {
                OfferItemWidget(it) { viewModel.tapOnOffer(it) }
            })
        }
    }

    private fun observeNextScreen() {
        // A new AccessValidator is built per emission, so the customer is read at navigation time
        // rather than at setup.
        viewModel.nextScreen.observe(this) { screen ->
            ScreenRouter(
                AccessValidator(CustomerManager.getInstance().customer)
            ).navigateToScreen(this, screen)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)
        // If the cart item has no action view, no listener is attached and cart taps do not reach
        // the view model.
        menu.findItem(R.id.action_cart).actionView?.setOnClickListener {
            viewModel.tapOnCartMenuItem()
        }
        return super.onCreateOptionsMenu(menu)
    }
}
