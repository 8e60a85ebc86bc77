/*
 * Shows the customer's personal info, sizes, payment and address cards, and routes taps on them to
 * other screens. Each card reports taps through PersonalInformationInterface. The fragment
 * forwards these to PersonalInfoPageViewModel, then maps that view model's navigation event to a
 * ScreenRouter destination or the sizes dialog. onStart redraws the info cards from
 * CustomerManager and asks the page view model to reload addresses and payment methods, whose
 * LiveData feed the address and payment cards. A customer update from CustomerSizesViewModel
 * refreshes the sizes card.
 */
package com.evvania.android.ui.account.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.interfaces.PersonalInformationInterface;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.userinfo.AddressInfoCardView;
import com.evvania.android.widget.userinfo.CreditCardInfoCardView;
import com.evvania.android.widget.userinfo.CustomerSizesCardView;
import com.evvania.android.widget.userinfo.PersonalInfoCardView;

import javax.inject.Inject;

public class PersonalInformationFragment extends BaseFragment implements PersonalInformationInterface {
    @Inject CheckoutRepository checkoutRepository;
    @Inject CustomerRepository customerRepository;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.layout_customer_sizes) CustomerSizesCardView customerSizesCardView;
    @BindView(R.id.customer_info_card_view) PersonalInfoCardView personalInfoCardView;
    @BindView(R.id.payment_info_card_view) CreditCardInfoCardView creditCardInfoCardView;
    @BindView(R.id.address_info_card_view) AddressInfoCardView addressInfoCardView;

    private Unbinder unbinder;
    /**
     * Taken from the activity scope, as CustomerSizesFragment does, so both share one instance
     * when they are in the same activity.
     */
    private CustomerSizesViewModel customerSizesViewModel;
    private PersonalInfoPageViewModel personalInformationPageViewModel;

    /**
     * The flag travels in the arguments bundle, which the fragment manager keeps across
     * recreation.
     */
    public static PersonalInformationFragment newInstance(boolean shouldScrollToPaymentSection) {
        PersonalInformationFragment fragment = new PersonalInformationFragment();
        Bundle args = new Bundle();
        args.putBoolean("scrollToPaymentSection", shouldScrollToPaymentSection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_personal_information, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The fragment itself receives taps from all three cards.
        creditCardInfoCardView.setListener(this);
        addressInfoCardView.setListener(this);
        customerSizesCardView.setListener(this);

        // Arguments are set only by newInstance. A fragment built with the bare constructor has
        // none, and this line would then throw.
        if (getArguments().getBoolean("scrollToPaymentSection", false)) {
            scrollToPaymentSection();
        }

        // Both view models must be ready before onStart, which calls getCheckoutSummary on the
        // page view model.
        setupCustomerSizesViewModel();
        setupPersonalInformationViewModel();

        return view;
    }

    private void setupCustomerSizesViewModel() {
        customerSizesViewModel = ViewModelProviders.of(getActivity()).get(CustomerSizesViewModel.class);
        observeCustomerUpdates();
    }

    private void setupPersonalInformationViewModel() {
        personalInformationPageViewModel = ViewModelProviders.of(getActivity()).get(PersonalInfoPageViewModel.class);
        // init has to happen before onStart, because getCheckoutSummary uses the repositories.
        personalInformationPageViewModel.init(checkoutRepository, customerRepository);
        observeDefaultPaymentMethod();
        observeAddressList();
        observeNavigateToSection();
    }

    @Override public void onStart() {
        super.onStart();

        // Runs on every start, so returning from an edit screen redraws the cards and reloads
        // addresses and payment methods.
        setupCustomerInfo(CustomerManager.getInstance().getCustomer());
        personalInformationPageViewModel.getCheckoutSummary();
    }

    private void setupCustomerInfo(UserModel customer) {
        // When CustomerManager has no customer, the info and sizes cards keep whatever they showed
        // before.
        if (customer == null) return;

        personalInfoCardView.setDetails(customer);
        customerSizesCardView.setDetails(customer);
    }

    @Override public void onPaymentSectionTapped() {
        personalInformationPageViewModel.onPaymentSectionTapped();
    }

    @Override public void onAddressSectionTapped() {
        personalInformationPageViewModel.onAddressSectionTapped();
    }

    @Override public void onEditSizesSectionTapped() {
        personalInformationPageViewModel.onEditSizesSectionTapped();
    }

    protected void observeCustomerUpdates() {
        // The emitted customer is not used. Instead, the card shows whatever CustomerManager holds
        // when the update arrives.
        customerSizesViewModel.getCustomerLiveData().observe(this, customer -> customerSizesCardView.setDetails(CustomerManager.getInstance().getCustomer()));
    }

    protected void observeDefaultPaymentMethod() {
        // Receives null when no payment method is flagged default.
        personalInformationPageViewModel.getDefaultPaymentMethodLiveData().observe(this, paymentMethod ->
            creditCardInfoCardView.setPaymentMethod(paymentMethod));
    }

    protected void observeAddressList() {
        personalInformationPageViewModel.getAddressListLiveData().observe(this, addressList ->
            addressInfoCardView.setAddressList(addressList));
    }

    protected void observeNavigateToSection() {
        // The AccessValidator is built with the customer as of view creation, and every later tap
        // uses this same router.
        ScreenRouter router = new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer()));
        personalInformationPageViewModel.getNavigateToSection().observe(this, payload -> {
            // section type codes as set by PersonalInformationSectionPayload
            switch (payload.getType()) {
                // Case 1 is an expired card: it is replaced by a new card added on the card entry
                // screen. Codes not listed do nothing.
                case 0:
                    router.navigateToScreen(getActivity(), Screen.paymentAdd());
                    break;

                case 1:
                    router.navigateToScreen(getActivity(), Screen.paymentAdd());
                    break;

                case 2:
                    router.navigateToScreen(getActivity(), Screen.paymentList());
                    break;

                case 3:
                    router.navigateToScreen(getActivity(), Screen.addressAdd());
                    break;

                case 4:
                    router.navigateToScreen(getActivity(), Screen.addressList());
                    break;

                // Opens the sizes editor as a dialog on this activity rather than through the
                // router.
                case 5:
                    CustomerSizesDialogFragment.show(getActivity());
                    break;
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A second call would throw.
        unbinder.unbind();
    }

    private void scrollToPaymentSection() {
        // Posting defers the scroll until the view has been attached and laid out. Read
        // immediately after inflation, getTop would still be 0.
        scrollView.post(() -> scrollView.smoothScrollTo(0, creditCardInfoCardView.getTop()));
    }
}
