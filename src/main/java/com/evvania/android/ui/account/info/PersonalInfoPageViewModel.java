package com.evvania.android.ui.account.info;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.PersonalInformationSectionPayload;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.Checkout;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.util.SingleLiveEvent;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

/**
 * Decides which screen a tap on the payment, address or sizes section opens. The choice is based
 * on the last checkout summary that loaded successfully.
 */
public class PersonalInfoPageViewModel extends ViewModel {
    private CheckoutRepository checkoutRepository;
    private Checkout checkout;
    private MutableLiveData<ArrayList<Address>> addressListLiveData = new MutableLiveData<>();
    private MutableLiveData<PaymentMethod> defaultPaymentMethodsLiveData = new MutableLiveData<>();
    private SingleLiveEvent<PersonalInformationSectionPayload> navigateToSection = new SingleLiveEvent<>();

    public void init(CheckoutRepository checkoutRepository) {
        this.checkoutRepository = checkoutRepository;
    }

    public void onPaymentSectionTapped() {
        // Taps before the first successful summary are ignored.
        if (checkout == null) return;

        PaymentMethod payment = checkout.getDefaultPayment();
        // With no default payment, the tap leads to adding one. An expired payment opens its edit
        // screen. Otherwise the full payment list is shown.
        if (payment == null) {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildAddPaymentSection());
        } else if (payment.isExpired()) {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildEditPaymentSection(payment));
        } else {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildPaymentListSection(checkout.getPaymentMethods()));
        }
    }

    public void onAddressSectionTapped() {
        if (checkout == null) return;

        ArrayList<Address> addressList = checkout.getAddressList();
        // A null or an empty address list both lead to the add-address form.
        if (CollectionUtils.isEmpty(addressList)) {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildAddAddressSection());
        } else {
            navigateToSection.setValue(PersonalInformationSectionPayload.buildAddressListSection(addressList));
        }
    }

    /**
     * Needs no checkout data, so it works before the summary has loaded.
     */
    public void onEditSizesSectionTapped() {
        navigateToSection.setValue(PersonalInformationSectionPayload.buildEditSizesSection());
    }

    public void getCheckoutSummary() {
        checkoutRepository.getSummary(resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // Any other status keeps the previous checkout and LiveData values.
                    checkout = resource.data;
                    addressListLiveData.setValue(checkout.getAddressList());
                    defaultPaymentMethodsLiveData.setValue(checkout.getDefaultPayment());
                    break;

                default:
                    break;
            }
        });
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
