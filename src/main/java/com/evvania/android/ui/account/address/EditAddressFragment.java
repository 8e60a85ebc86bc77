/*
 * Shows an address form with default-shipping and default-billing checkboxes, prefilled from the
 * Address passed through newInstance, and saves it through AccountAddressViewModel. onCreate reads
 * the arguments before onCreateView, which dereferences the address, so it must not be null.
 * onCreateView calls inject before setupViewModel, which reads repositoryFactory to build the view
 * model factory. Saving checks the form and, for US addresses, the ZIP format, then copies the
 * checkbox states into the address and hands it to the view model. An address-list emission
 * finishes the activity, loading drives the button spinner, and errors open a dialog.
 */
package com.evvania.android.ui.account.address;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.checkout.address.AddressFormWidget;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.StringUtils;
import com.evvania.android.util.address.AddressValidator;
import com.evvania.android.widget.MaterialButton;

/**
 * Used to add a new or edit an existing address
 */
public class EditAddressFragment extends Fragment {
    /**
     * Assigned by EditAddressFragment_MembersInjector; setupViewModel reads it, so it must be set
     * before that call.
     */
    RepositoryFactory repositoryFactory;
    private AddressFormWidget addressFormWidget;
    private CheckBox defaultShippingAddressCheckBox;
    private CheckBox defaultBillingAddressCheckBox;
    private AccountAddressViewModel viewModel;
    /**
     * Read from the arguments in onCreate; onCreateView calls methods on it, so newInstance must
     * receive a non-null Address.
     */
    private Address address;

    @SuppressWarnings("SameParameterValue")
    private static final String ARG_FORCE_DEFAULT = "forceDefault";

    /**
     * Address is the Address to add or edit
     * forceDefault: if true the address will be the default billing and shipping
     */
    private boolean forceDefault;
    private static final String ARG_ADDRESS = "address";
    private MaterialButton saveButton;

    /**
     * Stores the address as a Parcelable and the flag in the arguments Bundle, so both are
     * restored when the fragment is recreated and read back in onCreate.
     */
    public static EditAddressFragment newInstance(Address address, boolean forceDefault) {
        EditAddressFragment fragment = new EditAddressFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS, address);
        args.putBoolean(ARG_FORCE_DEFAULT, forceDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.address = getArguments().getParcelable(ARG_ADDRESS);
        // When the key is absent, forceDefault keeps its field default of false.
        if (getArguments().containsKey(ARG_FORCE_DEFAULT)) {
            this.forceDefault = getArguments().getBoolean(ARG_FORCE_DEFAULT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_address, container, false);

        EvvaNia evvaNiaApplication = (EvvaNia) getActivity().getApplication();
        evvaNiaApplication.getAppComponent().inject(this);

        addressFormWidget = view.findViewById(R.id.address_form_widget);
        addressFormWidget.setAddressModel(address);

        defaultShippingAddressCheckBox = view.findViewById(R.id.chk_is_default_shipping_address);
        defaultShippingAddressCheckBox.setChecked(address.default_shipping);
        // A box already marked default starts checked and disabled, so that flag can't be cleared
        // here; only an unset flag can be switched on, e.g. default_shipping true gives a locked,
        // checked shipping box.
        defaultShippingAddressCheckBox.setEnabled(!address.default_shipping);

        defaultBillingAddressCheckBox = view.findViewById(R.id.chk_is_default_billing_address);
        defaultBillingAddressCheckBox.setChecked(address.default_billing);
        defaultBillingAddressCheckBox.setEnabled(!address.default_billing);

        // forceDefault overrides both earlier settings: both boxes end up checked and locked, so
        // the saved address is always default for billing and shipping.
        if (forceDefault) {
            defaultBillingAddressCheckBox.setChecked(true);
            defaultBillingAddressCheckBox.setEnabled(false);

            defaultShippingAddressCheckBox.setChecked(true);
            defaultShippingAddressCheckBox.setEnabled(false);
        }

        saveButton = view.findViewById(R.id.btn_save_address);
        saveButton.setOnClickListener(v -> saveAddress());

        // Runs after saveButton is assigned, because the loading observer may fire as soon as it
        // is registered and calls setLoading on the button.
        setupViewModel();

        return view;
    }

    private void saveAddress() {
        // Stops without saving when the form reports invalid input.
        if (!addressFormWidget.isValid()) {
            return;
        }

        Address currentAddress = addressFormWidget.getAddressModel();

        // Try and see if this is an US address with a correct ZIP code format
        if (AddressValidator.isFromUS(currentAddress) && !AddressValidator.hasValidUSZIPCode(currentAddress.postcode)) {
            showDialog(getString(R.string.error), getString(R.string.us_zip_code_error));
            return;
        }

        // The checkbox states replace whatever default flags the form's model carried.
        currentAddress.default_billing = defaultBillingAddressCheckBox.isChecked();
        currentAddress.default_shipping = defaultShippingAddressCheckBox.isChecked();

        viewModel.saveAddress(currentAddress);

        // An empty id is tracked as adding an address, any other id as an edit; tracking happens
        // as soon as the save is requested, before the server responds.
        if (StringUtils.isEmpty(currentAddress.id)) {
            trackAddNewAddress();
        }
        else {
            trackEditAddress();
        }
    }

    private void setupViewModel() {
        AccountAddressViewModel.AccountAddressViewModelFactory factory = new AccountAddressViewModel.AccountAddressViewModelFactory(repositoryFactory);
        // Scoped to this fragment, so the provider creates the view model through the factory only
        // the first time and returns that same instance afterwards.
        viewModel = new ViewModelProvider(this, factory).get(AccountAddressViewModel.class);
        observeAddressList();
        observeLoadingState();
        observeErrorMessage();
    }

    private void observeAddressList() {
        // Any emission of the list finishes the host activity; observing with the view lifecycle
        // owner stops delivery once the view is destroyed.
        viewModel.getAddressList().observe(getViewLifecycleOwner(), addresses -> {
            // Address was saved to server
            getActivity().finish();
        });
    }

    private void observeLoadingState() {
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            saveButton.setLoading(loading);
        });
    }

    private void observeErrorMessage() {
        // Each error message emitted is shown in a dialog titled with the error string.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> showDialog(getString(R.string.error), errorMessage));
    }

    private void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // A null listener means the OK button only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(message);
        builder.show();
    }

    private void trackAddNewAddress() {
        // Both analytics events share the personal-information category and differ only in the
        // action string.
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_personal_information), getString(R.string.analytics_action_add_new_address));
    }

    private void trackEditAddress() {
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_personal_information), getString(R.string.analytics_action_edit_address));
    }
}
