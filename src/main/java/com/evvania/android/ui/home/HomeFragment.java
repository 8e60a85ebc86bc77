/*
 * Shows the home screen's banners in a list with an order status header and a shopping list
 * footer, fed by a view model shared with the host activity. onCreateView binds the views, builds
 * the adapter and then subscribes to banners, order status and next-screen events. Each observer
 * lives only as long as the fragment's view. Banner taps become view model calls, and navigation
 * comes back as next-screen values routed through ScreenRouter.
 */
package com.evvania.android.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.BannersAdapter;
import com.evvania.android.data.banner.BannerModel;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.order.proactive.OrderStatusView;
import com.evvania.android.widget.CustomerNotificationPopup;
import com.evvania.android.widget.ShoppingListFooter;
import com.evvania.android.widget.recyclerview.VerticalItemDecoration;

public class HomeFragment extends BaseFragment implements RecyclerClickListener {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    CustomerNotificationPopup customerNotificationsPopup;

    private BannersAdapter adapter;
    private HomePageViewModel viewModel;
    private Unbinder unbinder;

    /**
     * Created for each view and given to the adapter as its header, so order status updates reach
     * the list through this reference.
     */
    private OrderStatusView orderStatusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Fills recyclerView, progressBar and customerNotificationsPopup. The unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        orderStatusView = new OrderStatusView(getContext());

        // The adapter is built before setupViewModel because the observers write to it as soon as
        // data arrives.
        adapter = new BannersAdapter(this);
        adapter.addHeaderView(orderStatusView);
        adapter.addFooterView(new ShoppingListFooter(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_height), true));

        setupViewModel();

        return view;
    }

    private void setupViewModel() {
        // Scoped to the activity, so the same HomePageViewModel instance is shared with anything
        // else in that activity that asks for it.
        viewModel = ViewModelProviders.of(getActivity()).get(HomePageViewModel.class);

        observeBanners();
        observeOrderStatus();
        observeNextScreen();
    }

    protected void observeBanners() {
        viewModel.getBanners().observe(getViewLifecycleOwner(), banners -> {
            adapter.setBanners(banners);
            // The spinner is hidden on the first banner list delivered, even an empty one.
            progressBar.setVisibility(View.GONE);
        });
    }

    protected void observeNextScreen() {
        viewModel.getNextScreen().observe(getViewLifecycleOwner(), screen -> {
            ScreenRouter.navigateToScreen(getActivity(), screen);
        });
    }

    protected void observeOrderStatus() {
        viewModel.observerOrderStatus().observe(getViewLifecycleOwner(), state -> {
            orderStatusView.setup(state);
            // The click callback is set again on every state, and each new one replaces the last.
            orderStatusView.setOnClickListener((OrderStatusView.OnClickCallback) order -> viewModel.onViewOrderTapped(order));
        });
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen checks again.
        customerNotificationsPopup.checkForActiveNotifications();
    }

    @Override public void onItemClicked(View view, int position) {
        // The position argument is ignored and the view's adapter position is looked up instead. A
        // result of -1, meaning no position, is rejected below.
        int adapterPosition = this.recyclerView.getChildAdapterPosition(view);
        if (adapterPosition > adapter.getItemCount() || adapterPosition < 0) {
            return;
        }

        BannerModel banner = adapter.getItem(adapterPosition);

        // Banners without a call to action do nothing when tapped.
        if (banner != null && banner.hasCallToAction()) {
            viewModel.onBannerTapped(banner);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The observers were tied to the view lifecycle, so LiveData
        // removes them along with it.
        unbinder.unbind();
    }
}
