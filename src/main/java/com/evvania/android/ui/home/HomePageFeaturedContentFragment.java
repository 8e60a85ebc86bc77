/*
 * Shows the featured home content as a two-column Groupie grid fed by the activity's shared
 * HomePageViewModel. Seven Sections are added to the adapter once, in a fixed order, and each
 * observer rewrites only its own section. The on-screen order therefore stays the same whatever
 * order the streams emit in. The adapter and sections are fields, so they outlive each view made
 * in onCreateView. Observers are tied to the view's lifecycle and removed with it.
 */
package com.evvania.android.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.ui.home.widget.HomepageButtonItem;
import com.evvania.android.ui.home.widget.HomepageCustomerFavoritesHeaderSection;
import com.evvania.android.ui.home.widget.HomepageCustomerFavoritesItemsSection;
import com.evvania.android.ui.home.widget.HomepageFooterItem;
import com.evvania.android.ui.home.widget.HomepageHeroItem;
import com.evvania.android.ui.home.widget.HomepageItemClickListener;
import com.evvania.android.ui.home.widget.HomepageOfferItem;
import com.evvania.android.ui.home.widget.HomepageOrderStatusItem;
import com.evvania.android.ui.home.widget.HomepageSpaceItem;
import com.evvania.android.ui.home.widget.HomepageSpecialCampaignItem;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.recyclerview.InsetItemDecoration;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePageFeaturedContentFragment extends Fragment
        implements HomepageItemClickListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GroupAdapter groupAdapter = new GroupAdapter();

    private Section orderStatusSection = new Section();
    private Section heroSection = new Section();
    private Section buttonsSection = new Section();
    private Section offerSection = new Section();
    private Section customerFavoritesSection = new Section();
    private Section specialCampaignSection = new Section();
    private Section footerSection = new Section();

    private HomePageViewModel viewModel;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage_featured_content, container, false);

        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        // Binding must happen before setupRecyclerView and the observers, which use recyclerView
        // and progressBar.
        unbinder = ButterKnife.bind(this, rootView);

        // setupAdapter must run first, because setupRecyclerView reads the span count and
        // span-size lookup from the adapter.
        setupAdapter();
        setupRecyclerView();
        setupViewModel();

        return rootView;
    }

    private void setupViewModel() {
        // No factory is passed, so this returns the activity-scoped instance that the activity
        // holds and observes.
        viewModel = ViewModelProviders.of(getActivity()).get(HomePageViewModel.class);

        observeOrderStatusSection();
        observeHeroSection();
        observeButtonsSection();
        observeOfferSection();
        observeProductRecommendations();
        observeSpecialCampaignSection();
        observeLoading();
        observeFooterSection();
    }

    private void setupAdapter() {
        groupAdapter.setSpanCount(2);
        // The adapter outlives the view, so clear() removes the sections added by an earlier
        // onCreateView. Without it, each recreated view would add seven more sections, giving
        // fourteen after one recreation.
        groupAdapter.clear();
        groupAdapter.add(orderStatusSection);
        groupAdapter.add(heroSection);
        groupAdapter.add(buttonsSection);
        groupAdapter.add(offerSection);
        groupAdapter.add(customerFavoritesSection);
        groupAdapter.add(specialCampaignSection);
        groupAdapter.add(footerSection);
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), groupAdapter.getSpanCount());
        // The lookup lets each Groupie item choose how many of the 2 columns it spans.
        layoutManager.setSpanSizeLookup(groupAdapter.getSpanSizeLookup());

        // The RecyclerView is inflated fresh in each onCreateView, so this decoration is added
        // once per view and does not pile up.
        recyclerView.addItemDecoration(new InsetItemDecoration(
                getResources().getColor(android.R.color.transparent),
                getResources().getDimensionPixelSize(R.dimen.margin_m))
        );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
    }

    private void observeLoading() {
        // Both home fragments observe this same stream, so their lists show and hide together.
        // true shows the progress bar and hides the list; false does the reverse.
        viewModel.getDisplayLoading().observe(getViewLifecycleOwner(), isLoading -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });
    }

    private void observeOrderStatusSection() {
        viewModel.getOrderStatus().observe(getViewLifecycleOwner(), orderStatus -> {
            // Each emission replaces the section's item.
            orderStatusSection.update(Collections.singletonList(new HomepageOrderStatusItem(orderStatus, this)));
        });
    }

    private void observeHeroSection() {
        viewModel.getHeroBlock().observe(getViewLifecycleOwner(), heroBlock -> {
            heroSection.update(Collections.singletonList(new HomepageHeroItem(heroBlock, this)));
        });
    }

    private void observeButtonsSection() {
        viewModel.getButtonBlocks().observe(getViewLifecycleOwner(), buttonBlocks -> {
            // The spacer header is set again on every emission. An empty list leaves the section
            // with only that header.
            buttonsSection.setHeader(new HomepageSpaceItem());

            List<HomepageButtonItem> buttonItems = new ArrayList<>();
            // One button item is made per block, in list order.
            for (Block buttonBlock : buttonBlocks) {
                buttonItems.add(new HomepageButtonItem(buttonBlock, this));
            }
            buttonsSection.update(buttonItems);
        });
    }

    private void observeOfferSection() {
        viewModel.getOfferBlock().observe(getViewLifecycleOwner(), offerBlock -> {
            offerSection.update(Collections.singletonList(new HomepageOfferItem(offerBlock, this)));
        });
    }

    private void observeProductRecommendations() {
        viewModel.getProductRecommendations().observe(getViewLifecycleOwner(), productRecommendations -> {
            // The header, items and footer are replaced on each emission.
            customerFavoritesSection.setHeader(new HomepageCustomerFavoritesHeaderSection(R.string.customer_favorites));
            // All recommendations are passed to a single item rather than to one grid item per
            // product.
            customerFavoritesSection.update(Collections.singletonList(new HomepageCustomerFavoritesItemsSection(productRecommendations, this)));
            customerFavoritesSection.setFooter(new HomepageSpaceItem());
        });
    }

    private void observeSpecialCampaignSection() {
        viewModel.getSpecialCampaignBlock().observe(getViewLifecycleOwner(), specialCampaignBlock -> {
            specialCampaignSection.update(Collections.singletonList(new HomepageSpecialCampaignItem(specialCampaignBlock, this)));
        });
    }

    private void observeFooterSection() {
        viewModel.getDisplayFooter().observe(getViewLifecycleOwner(), displayFooter -> {
            // The emitted value is not read. Any emission, including false, shows the footer item.
            footerSection.update(Collections.singletonList(new HomepageFooterItem(this)));
        });
    }

    @Override
    public void onBlockItemClicked(Block item) {
        // Items receive this fragment as their click listener, and these handlers only forward
        // each tap to the view model.
        viewModel.onBlockItemTapped(item);
    }

    @Override
    public void onProductItemClicked(ProductModel item) {
        viewModel.onProductTapped(item);
    }

    @Override
    public void onSocialMediaLinkItemClicked(String url) {
        viewModel.onSocialMediaLinkTapped(url);
    }

    @Override
    public void onOrderStatusItemClicked(String url) {
        viewModel.onViewOrderTapped(url);
    }

    @Override
    public void onDestroyView() {
        // This detaches the long-lived adapter from the discarded RecyclerView. It must come
        // before unbind, which sets recyclerView to null.
        recyclerView.setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }
}
