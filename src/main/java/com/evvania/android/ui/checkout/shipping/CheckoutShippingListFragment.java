/*
 * Lists the checkout's shipping methods, backed by the CheckoutViewModel scoped to the activity.
 * onCreateView inflates the layout, fetches the view model, binds views, builds the adapter and
 * then starts observing the checkout summary. That order matters because the adapter needs the
 * view model and the observer needs the adapter. Each summary update copies its shipping method
 * list into the adapter. onItemClicked stores the clicked method as the default and posts -1 to
 * the expand-section event.
 */
package com.evvania.android.ui.checkout.shipping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.checkout.ShippingMethod;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.ui.checkout.CheckoutViewModel;
import com.evvania.android.widget.recyclerview.VerticalItemDecoration;

import java.util.ArrayList;

public class CheckoutShippingListFragment extends Fragment implements RecyclerClickListener {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    private CheckoutShippingMethodsAdapter adapter;
    private CheckoutViewModel checkoutViewModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_shipping_methods_list, container, false);
        // Scoping to the activity shares this view model instance with anything else that requests
        // it from the same activity.
        checkoutViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        unbinder = ButterKnife.bind(this, view);

        setupShippingMethodsListWidget();
        observeCheckoutSummary();

        return view;
    }

    private void setupShippingMethodsListWidget() {
        adapter = new CheckoutShippingMethodsAdapter(checkoutViewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_height)));
        recyclerView.setAdapter(adapter);
    }

    private void observeCheckoutSummary() {
        // With the fragment as owner, the observer lives until the fragment is destroyed, not just
        // its view. The list is copied into a new ArrayList because the adapter takes that type.
        checkoutViewModel.getCheckoutSummaryLiveData().observe(this, checkoutSummary ->
                adapter.setShippingMethodsList(new ArrayList<>(checkoutSummary.getShippingMethodList())));
    }

    @Override
    public void onItemClicked(View view, int itemPosition) {
        // The position is resolved from the clicked child view rather than from the itemPosition
        // argument.
        int position = recyclerView.getChildAdapterPosition(view);
        ShippingMethod shippingMethod = adapter.getItem(position);
        checkoutViewModel.setDefaultShippingMethod(shippingMethod);
        checkoutViewModel.getExpandSectionLiveEvent().setValue(-1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
