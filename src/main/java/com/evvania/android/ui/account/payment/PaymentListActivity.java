/*
 * Lists the customer's saved payment methods, with a footer row for adding a card. onCreate
 * injects the repository, binds views and sets up the activity-scoped view model and its
 * observers, then builds the adapter. onStart loads the list each time the screen becomes visible.
 * Row taps lead to the card entry screen, or to making a card the default. The view model's
 * LiveData drives the progress bar, the list and the error dialogs.
 */
package com.evvania.android.ui.account.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.PaymentMethodsAdapter;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.ui.checkout.payment.CheckoutAddNewPaymentMethodCell;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.recyclerview.VerticalItemDecoration;

public class PaymentListActivity extends SecondaryActivity implements RecyclerClickListener {
    private PaymentInfoPageViewModel viewModel;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Inject CheckoutRepository checkoutRepository;

    private PaymentMethodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);

        ((EvvaNia) getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Observers are registered before the adapter exists. LiveData delivers to them only once
        // the activity has started, and by then setupRecyclerView has created the adapter.
        setupViewModel();
        setupRecyclerView();
    }

    private void setupViewModel(){
        // ViewModelProviders.of(this) returns the same view model after a configuration change,
        // and init sets the current repository on it again.
        viewModel = ViewModelProviders.of(this).get(PaymentInfoPageViewModel.class);
        viewModel.init(checkoutRepository);

        observeErrorMessageLiveData();
        observeLoadingStateLiveData();
        observePaymentMethodsLiveData();
    }

    private void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.divider_height),
                false,
                getResources().getDrawable(R.drawable.cells_divider)));

        final CheckoutAddNewPaymentMethodCell footerCell = new CheckoutAddNewPaymentMethodCell(this);
        // The footer opens the add-payment screen through ScreenRouter, with access checked
        // against the current customer.
        footerCell.setOnClickListener(view -> new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(PaymentListActivity.this, Screen.paymentAdd()));

        // This activity is passed as the click listener, so taps on rows arrive in onItemClicked.
        adapter = new PaymentMethodsAdapter(footerCell, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * An expired card opens card entry, and a valid non-default card becomes the default. Tapping
     * the current default does nothing.
     */
    private void handleSelectedPaymentMethod(PaymentMethod paymentMethod){
        if(paymentMethod.isExpired()){
            editPaymentMethod(paymentMethod);
        }
        else if(!paymentMethod.isDefault()){
            setDefaultPaymentMethod(paymentMethod);
        }
    }

    private void editPaymentMethod(PaymentMethod paymentMethod){
        // The card entry screen, given the card, adds the new card and then deletes this one.
        startActivity(PaymentInfoActivity.newIntent(this, paymentMethod));
    }

    private void setDefaultPaymentMethod(PaymentMethod paymentMethod){
        viewModel.setDefaultPaymentMethod(paymentMethod.getId());
    }

    @Override
    public void onItemClicked(View view, int type) {
        // The tapped view's adapter position selects the item.
        int position = recyclerView.getChildAdapterPosition(view);
        PaymentMethod paymentMethod  = adapter.getItem(position);

        if (paymentMethod == null) return;

        // 7: payment method row tapped, 3: edit button tapped
        switch (type) {
            case 7:
                handleSelectedPaymentMethod(paymentMethod);
                break;
            case 3:
                editPaymentMethod(paymentMethod);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The list reloads on every start, so returning from card entry shows any change.
        viewModel.getPaymentMethods();
    }

    private void observeErrorMessageLiveData(){
        viewModel.getErrorMessageLiveData().observe(this, errorMessage -> {
            showDialog(getString(R.string.error), errorMessage);
        });
    }

    private void observeLoadingStateLiveData(){
        viewModel.getLoadingStateLiveData().observe(this, isLoading -> {
            // The progress bar and the list swap: one is shown while the other is gone.
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });
    }

    private void observePaymentMethodsLiveData(){
        viewModel.getPaymentMethodsLiveData().observe(this, paymentMethods -> {
            adapter.setPaymentMethods(paymentMethods);
        });
    }
}
