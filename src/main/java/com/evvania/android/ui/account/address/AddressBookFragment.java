/*
 * Lists the customer's saved addresses under an add-address cell, and lets the user edit,
 * multi-select and delete them. The fragment gets its repository injected and shares a view model
 * scoped to the host activity. It reloads the list each time it starts. Three live data streams
 * from the view model drive the list contents, the swap between progress bar and list, and error
 * dialogs. Row taps and the add cell both open the edit screen with request code 1347. Selection
 * changes from the adapter show or hide the edit toolbar, whose check-all and delete buttons act
 * on the adapter's selection.
 */
package com.evvania.android.ui.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.evvania.android.R;
import com.evvania.android.adapter.AddressBookAdapter;
import com.evvania.android.data.AddressBookInterface;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.checkout.address.CheckoutAddNewAddressCell;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.EditToolbar;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddressBookFragment extends BaseFragment implements AddressBookInterface, View.OnClickListener {

    @BindView(R.id.progress) ProgressBar progressBar;
    @Inject CustomerRepository customerRepository;
    private AddressInfoPageViewModel viewModel;
    private ListView listView;
    private AddressBookAdapter adapter;
    private EditToolbar editToolbar;
    /**
     * Last list received from the view model. It starts empty, so the add cell forces a default
     * address until a list arrives.
     */
    private ArrayList<Address> addressList = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_book, container, false);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);
        adapter = new AddressBookAdapter(new ContextThemeWrapper(getContext(), R.style.EvvaNia_Burgundy), this);
        editToolbar = view.findViewById(R.id.edit_toolbar);
        editToolbar.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress);
        listView = view.findViewById(R.id.list_view);
        CheckoutAddNewAddressCell addNewButton = new CheckoutAddNewAddressCell(getContext());
        addNewButton.setOnClickListener(click -> {
            // True when the list is null or empty, so the first address a user adds is marked as
            // the default.
            boolean forceDefault = CollectionUtils.isEmpty(addressList);
            Intent i = new Intent(getActivity(), EditAddressActivity.class);
            i.putExtra("forceDefault", forceDefault);
            startActivityForResult(i, 1347);
        });
        listView.addHeaderView(addNewButton);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(((parent, view1, position, id) -> {
            // Example: with three addresses, tapping list position 1 gives adapter index 0. The
            // header at position 0 becomes -1 and is ignored.
            position--; //First row is occupied by Add button
            // Rows the adapter reports as checked are skipped and do not open the edit screen.
            if (position >= 0 && position <= adapter.getCount() - 1 && !adapter.itemIsChecked(position)) {
                final Address address = adapter.getItem(position);
                Intent i = new Intent(getActivity(), EditAddressActivity.class);
                i.putExtra("address", address);
                startActivityForResult(i, 1347);
            }
        }));
        // Must run after the injection above, because it hands the injected repository to the view
        // model.
        setupViewModel();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the list reloads on every start, changes made in the edit screen appear when the
        // user returns.
        viewModel.getAddressList();
    }

    private void setupViewModel() {
        // Scoped to the host activity, so the instance and its live data outlive this fragment's
        // views and are shared with other fragments of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(AddressInfoPageViewModel.class);
        viewModel.init(customerRepository);
        observeAddressList();
        observeLoadingState();
        observeErrorMessage();
    }

    private void observeAddressList() {
        // Both the field and the adapter get the new list, so the add cell's default check sees
        // the latest data.
        viewModel.getAddressListLiveData().observe(this, addressList -> {
            this.addressList = addressList;
            adapter.setAddressList(addressList);
        });
    }

    private void observeLoadingState() {
        viewModel.getLoadingStateLiveData().observe(this, isLoading -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The whole list is hidden while loading, including the add cell in its header.
            listView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });
    }

    private void observeErrorMessage() {
        viewModel.getErrorMessageLiveData().observe(this, errorMessage -> {
            showDialog(getString(R.string.error), errorMessage);
        });
    }

    private void showDeleteConfirmationDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // Picks the plural wording when more than one id is selected.
        dialog.setTitle(getString(adapter.getSelectedAddressesIds().size() > 1 ? R.string.delete_multiple_address_confirmation : R.string.delete_address_confirmation));
        dialog.setPositiveButton(getString(R.string.ok), ((dialogInterface, i) -> {
            editToolbar.hide();
            // The ids are read from the adapter at the moment the user confirms, not when the
            // dialog opened.
            viewModel.removeAddresses(adapter.getSelectedAddressesIds());
        }));
        dialog.setNegativeButton(getString(R.string.cancel), null);
        dialog.show();
    }

    @Override
    public void onItemSelected(int numberOfItemsSelected) {
        // Any selection shows the toolbar and syncs its check-all state; an empty selection hides
        // it.
        if (numberOfItemsSelected > 0) {
            editToolbar.show();
            editToolbar.allItemsAreChecked(adapter.allItemsAreChecked());
        } else {
            editToolbar.hide();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_check_all:
                if (adapter.allItemsAreChecked()) {
                    adapter.uncheckAllItems();
                } else {
                    adapter.checkAllItems();
                }
                // Reads the adapter again after the toggle so the toolbar's check-all state
                // matches it.
                editToolbar.allItemsAreChecked(adapter.allItemsAreChecked());
                break;
            case R.id.button_delete:
                showDeleteConfirmationDialog();
                break;
        }
    }
}
