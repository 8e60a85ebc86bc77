/*
 * Loads the customer's address list and payment methods, keeps copies of them, and publishes the
 * list and the default payment method for the page's cards. The tap handlers read those copies and
 * post a one-shot navigation payload, which the fragment turns into a screen. init must supply
 * both repositories before getCheckoutSummary is called. The payment and address tap handlers do
 * nothing until their data has loaded successfully at least once.
 */
package com.evvania.android.ui.account.info;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.PersonalInformationSectionPayload;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.util.SingleLiveEvent;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

/**
 * Decides which screen a tap on the payment, address or sizes section opens. The choice is based
 * on the last address list and payment methods that loaded successfully.
 */
public class PersonalInfoPageViewModel extends ViewModel {
    private CheckoutRepository checkoutRepository;
    private CustomerRepository customerRepository;
    /**
     * Null until the first successful address load. The tap handler treats null as "not loaded
     * yet", which is different from an empty list.
     */
    private ArrayList<Address> addressList;
    /**
     * Follows the same null-until-loaded rule. getDefaultPayment depends on this being non-null.
     */
    private ArrayList<PaymentMethod> paymentMethods;
    private MutableLiveData<ArrayList<Address>> addressListLiveData = new MutableLiveData<>();
    private MutableLiveData<PaymentMethod> defaultPaymentMethodsLiveData = new MutableLiveData<>();
    private SingleLiveEvent<PersonalInformationSectionPayload> navigateToSection = new SingleLiveEvent<>();

    public void init(CheckoutRepository checkoutRepository, CustomerRepository customerRepository) {
        this.checkoutRepository = checkoutRepository;
        this.customerRepository = customerRepository;
    }

    public void onPaymentSectionTapped() {
        // Taps before the payment methods first load are ignored.
        if (paymentMethods == null) return;

        // For example, methods [A expired and default, B] return A and give the edit payload for
        // A. If no method is flagged default, the result is the add payload. A valid default gives
        // the list payload with every method.
        PaymentMethod payment = getDefaultPayment();
        if (payment == null) {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildAddPaymentSection());
        } else if (payment.isExpired()) {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildEditPaymentSection(payment));
        } else {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildPaymentListSection(paymentMethods));
        }
    }

    public void onAddressSectionTapped() {
        if (addressList == null) return;

        // addressList is non-null here, so only an empty list takes the add branch. A list of two
        // addresses leads to the list payload.
        if (CollectionUtils.isEmpty(addressList)) {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildAddAddressSection());
        } else {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildAddressListSection(addressList));
        }
    }

    /**
     * No data check applies here, so the sizes section opens whether or not either load has
     * finished.
     */
    public void onEditSizesSectionTapped() {
        navigateToSection.setValue(PersonalInformationSectionPayload.buildEditSizesSection());
    }

    public void getCheckoutSummary() {
        // The two requests are independent, so either callback may arrive first. Each one updates
        // only its own field and LiveData.
        customerRepository.getAddressList(resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // Any other status keeps the previous list and LiveData value.
                    addressList = new ArrayList<>(resource.data);
                    // The copy, not resource.data itself, is both stored and published, so the
                    // taps and the observers see the same list.
                    addressListLiveData.setValue(addressList);
                    break;

                default:
                    break;
            }
        });
        checkoutRepository.getPaymentMethods(resource -> {
            switch (resource.status) {
                case SUCCESS:
                    paymentMethods = new ArrayList<>(resource.data);
                    // Publishes null when no method is flagged default, and the payment card
                    // receives that null as its value.
                    defaultPaymentMethodsLiveData.setValue(getDefaultPayment());
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * The first payment method flagged as default, or null when none is.
     */
    private PaymentMethod getDefaultPayment() {
        // paymentMethods must be set here. The tap handler returns early while it is null, and the
        // load callback assigns it before calling this.
        for (PaymentMethod payment : paymentMethods) {
            if (payment.isDefault()) return payment;
        }
        return null;
    }

    public MutableLiveData<ArrayList<Address>> getAddressListLiveData() {
        return addressListLiveData;
    }

    public MutableLiveData<PaymentMethod> getDefaultPaymentMethodLiveData() {
        return defaultPaymentMethodsLiveData;
    }

    public SingleLiveEvent<PersonalInformationSectionPayload> getNavigateToSection() {
        return navigateToSection;
    }
}
