/*
 * Builds a shop page as a two-column grid of eight Groupie sections and fills each one from a
 * LiveData on an activity-scoped ShopViewModel. onViewCreated runs its steps in a fixed order:
 * video setup and adapter assembly come before the observers, so every observer writes into a
 * section that is already attached. Each emission swaps a section's contents in place. User taps
 * from items and nested widgets go back to the view model, either through the
 * ShopItemClickListener overrides or through anonymous listeners.
 */
package com.evvania.android.ui.shop

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.data.personalization.PersonalizedRecommendation
import com.evvania.android.ui.product.item.ProductItemWidget
import com.evvania.android.ui.shop.widget.Listener
import com.evvania.android.ui.shop.widget.ShopButtonItem
import com.evvania.android.ui.shop.widget.ShopCustomerFavoritesItemsSection
import com.evvania.android.ui.shop.widget.ShopFooterItem
import com.evvania.android.ui.shop.widget.ShopHeaderSection
import com.evvania.android.ui.shop.widget.ShopHeroItem
import com.evvania.android.ui.shop.widget.ShopItemClickListener
import com.evvania.android.ui.shop.widget.ShopOfferItem
import com.evvania.android.ui.shop.widget.ShopOrderStatusItem
import com.evvania.android.ui.shop.widget.ShopPersonalizedRecommendations
import com.evvania.android.ui.shop.widget.ShopSpaceItem
import com.evvania.android.ui.shop.widget.ShopSpecialCampaignItem
import com.evvania.android.util.EvvaNia
import com.evvania.android.widget.recyclerview.InsetItemDecoration
import com.evvania.android.widget.video.KohiiProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kohii.v1.exoplayer.Kohii
import kotlinx.android.synthetic.main.fragment_shop_featured_content.*

class ShopFeaturedContentFragment : Fragment(R.layout.fragment_shop_featured_content),
    ShopItemClickListener {
    // One adapter holds all sections. It lives on the fragment instance, so it outlasts view
    // recreation.
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    // Shared with the outer list and with the nested recommendation and favorites widgets, so
    // their view holders come from one pool.
    private val viewPool = RecyclerView.RecycledViewPool()

    // Declared in display order, but the order on screen comes from the add calls in setupAdapter.
    // A section with no items takes no rows, so unfilled sections do not show.
    private val orderStatusSection = Section()
    private val heroSection = Section()
    private val buttonsSection = Section()
    private val personalizedRecommendationsSection = Section()
    private val offerSection = Section()
    private val customerFavoritesSection = Section()
    private val specialCampaignSection = Section()
    private val footerSection = Section()

    private lateinit var kohii: Kohii

    // Assigned only in setupViewModel. Reading it before onViewCreated throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: ShopViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // setupRecyclerView reads groupAdapter.spanCount, so setupAdapter must run first.
        // setupViewModel runs last because its observers can deliver a value at once.
        setupVideoManager()
        setupAdapter()
        setupRecyclerView()
        setupViewModel()
    }

    private fun setupVideoManager() {
        kohii = KohiiProvider.get(requireContext())
        // Registers this fragment with Kohii and adds recyclerView as a bucket that Kohii watches
        // for playback.
        kohii.register(this).addBucket(recyclerView)
    }

    private fun setupViewModel() {
        // Scoping to the activity returns the same instance after the view is recreated. Each
        // LiveData then replays its latest value to the new observers.
        viewModel = ViewModelProvider(requireActivity()).get(ShopViewModel::class.java)

        observeOrderStatusSection()
        observeHeroSection()
        observeButtonsSection()
        observePersonalizedRecommendationsSection()
        observeOfferSection()
        observeCustomerFavoritesSection()
        observeSpecialCampaignSection()
        observeLoading()
        observeFooterSection()
    }

    private fun setupAdapter() {
        // With 2 columns, groupAdapter.spanSizeLookup lets each item take 1 or 2 spans.
        groupAdapter.spanCount = 2
        // The sections and adapter survive view recreation, for example on return from the back
        // stack. Without the clear, each onViewCreated would add all eight sections again.
        groupAdapter.clear()
        groupAdapter.add(orderStatusSection)
        groupAdapter.add(heroSection)
        groupAdapter.add(buttonsSection)
        groupAdapter.add(personalizedRecommendationsSection)
        groupAdapter.add(offerSection)
        groupAdapter.add(customerFavoritesSection)
        groupAdapter.add(specialCampaignSection)
        groupAdapter.add(footerSection)
    }

    private fun setupRecyclerView() {
        // The grid takes its column count from the adapter and asks the adapter how wide each item
        // is.
        val manager = GridLayoutManager(context, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }

        recyclerView.apply {
            addItemDecoration(
                InsetItemDecoration(
                    0,
                    resources.getDimensionPixelSize(R.dimen.spacing_m)
                )
            )
            // The same viewPool is handed to nested widgets later, so holders can move between the
            // lists.
            setRecycledViewPool(viewPool)
            layoutManager = manager
            adapter = groupAdapter
        }
    }

    private fun observeLoading() {
        viewModel.displayLoading.observe(
            viewLifecycleOwner,
            { loading ->
                progressBar.isVisible = loading
                // Exactly one of the spinner and the list is visible: true shows the spinner and
                // false shows the list.
                recyclerView.isVisible = !loading
            }
        )
    }

    private fun observeOrderStatusSection() {
        // update replaces the section's contents, so each new value swaps the item instead of
        // adding another.
        viewModel.orderStatus.observe(viewLifecycleOwner) { orderStatus ->
            orderStatusSection.update(listOf(ShopOrderStatusItem(orderStatus, this)))
        }
    }

    private fun observeHeroSection() {
        viewModel.heroBlock.observe(viewLifecycleOwner) { heroBlock ->
            heroSection.update(listOf(ShopHeroItem(heroBlock, this)))
        }
    }

    private fun observeButtonsSection() {
        viewModel.buttonBlocks.observe(viewLifecycleOwner) {
            // setHeader replaces any earlier header, and update replaces the buttons below on
            // each emission.
            buttonsSection.setHeader(ShopHeaderSection(R.string.featured_categories))
            // An empty list leaves the header in place with no buttons under it.
            buttonsSection.update(it.map { button -> ShopButtonItem(button, this) })
        }
    }

    private fun observeOfferSection() {
        viewModel.offerBlock.observe(viewLifecycleOwner) { offerBlock ->
            offerSection.setHeader(ShopHeaderSection(R.string.exclusive_offer))
            offerSection.update(listOf(ShopOfferItem(offerBlock, this)))
        }
    }

    private fun observePersonalizedRecommendationsSection() {
        // An empty list is ignored, so earlier recommendations stay on screen. If no non-empty
        // list ever arrives, the section gets no header and stays hidden.
        viewModel.personalizedRecommendations.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) displayPersonalizedRecommendationsFeed(items)
        }
    }

    // Sets the header, then a single item that holds the whole feed. The feed gets the shared pool
    // and a listener that forwards each tap to the view model.
    private fun displayPersonalizedRecommendationsFeed(items: List<PersonalizedRecommendation>) {
        personalizedRecommendationsSection.setHeader(ShopHeaderSection(R.string.suggested_for_you))
        personalizedRecommendationsSection.update(
            listOf(ShopPersonalizedRecommendations(viewPool, items, object :
                Listener {
                override fun onItemTapped(item: PersonalizedRecommendation) {
                    viewModel.onPersonalizedRecommendationTapped(item)
                }
            }
            ))
        )
    }

    private fun observeCustomerFavoritesSection() {
        viewModel.customerFavoritesProducts.observe(viewLifecycleOwner) { products ->
            customerFavoritesSection.setHeader(ShopHeaderSection(R.string.customer_favorites))
            // All favorites go into one nested item rather than one grid cell each. Wishlist and
            // product taps are forwarded separately.
            customerFavoritesSection.update(listOf(
                ShopCustomerFavoritesItemsSection(viewPool, products, object :
                    ProductItemWidget.ProductItemClickListener {
                    override fun onWishListButtonClicked(item: ProductModel) {
                        viewModel.onWishListButtonTapped(item)
                    }

                    override fun onProductItemClicked(item: ProductModel) {
                        viewModel.onProductTapped(item)
                    }
                })
            ))
            // Adds a spacer below the favorites. It is set again on every emission, which replaces
            // the earlier one.
            customerFavoritesSection.setFooter(ShopSpaceItem())
        }
    }

    private fun observeSpecialCampaignSection() {
        viewModel.specialCampaignBlock.observe(viewLifecycleOwner) { specialCampaignBlock ->
            specialCampaignSection.update(listOf(ShopSpecialCampaignItem(specialCampaignBlock, this)))
        }
    }

    private fun observeFooterSection() {
        // A true value shows a single footer; false removes it.
        viewModel.displayFooter.observe(viewLifecycleOwner, {
            // The check is on it == true, so a null value also removes the footer.
            footerSection.update(if (it == true) listOf(ShopFooterItem(this)) else emptyList<ShopFooterItem>())
        })
    }

    // Each click callback below forwards its argument unchanged to the matching view model
    // handler.
    override fun onBlockItemClicked(item: Block) = viewModel.onBlockItemTapped(item)

    override fun onSocialMediaLinkItemClicked(url: String) = viewModel.onSocialMediaLinkTapped(url)

    override fun onOrderStatusItemClicked(url: String) = viewModel.onViewOrderTapped(url)

    override fun onRateTheAppItemClicked() = viewModel.onRateTheAppItemTapped()

    override fun onSendFeedbackItemClicked() = viewModel.onSendFeedbackItemTapped()
}
