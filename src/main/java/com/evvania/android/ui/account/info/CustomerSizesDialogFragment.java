/*
 * A bottom-sheet dialog that shows the customer-sizes layout and is opened through the static show
 * method under the tag "customerSizes". It gets its CustomerSizesViewModel from the activity scope
 * and only listens to that view model's success flag. When the dialog is shown, the sheet's
 * BottomSheetBehavior is read from the layout params of the content's parent. A later true flag
 * then uses that behavior to hide the sheet.
 */
package com.evvania.android.ui.account.info;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.evvania.android.R;
import com.evvania.android.util.EvvaNia;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomerSizesDialogFragment extends BottomSheetDialogFragment {
    private CustomerSizesViewModel viewModel;
    private BottomSheetBehavior bottomSheetBehavior;

    public static void show(FragmentActivity activity) {
        CustomerSizesDialogFragment fragment = new CustomerSizesDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "customerSizes");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EvvaNia application = (EvvaNia) getActivity().getApplication();
        application.getAppComponent().inject(this);

        View rootView = inflater.inflate(R.layout.fragment_customer_sizes_dialog, container, false);

        // Activity scope means this is the same view model instance that other fragments of the
        // activity get, so updates made elsewhere can reach this observer.
        viewModel = ViewModelProviders.of(getActivity()).get(CustomerSizesViewModel.class);
        observeIfCustomerSizesWereSuccessfullyUpdated();

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The behavior is read once the dialog is showing, when the fragment's view already sits
        // inside the sheet container.
        dialog.setOnShowListener(dialogInterface -> {
            View bottomSheet = (View) getView().getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            // If the parent has no BottomSheetBehavior, the field stays null and a success flag
            // will not hide the sheet.
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                bottomSheetBehavior = ((BottomSheetBehavior) behavior);
            }
        });
        return dialog;
    }

    protected void observeIfCustomerSizesWereSuccessfullyUpdated() {
        // Observed with the fragment as lifecycle owner. A true flag that arrives before the
        // dialog has been shown does nothing, because bottomSheetBehavior is still null at that
        // point.
        viewModel.getCustomerSizesSuccessfullyUpdated().observe(this, isCustomerSizesSuccessfullyUpdated -> {
           if (isCustomerSizesSuccessfullyUpdated && bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
    }
}
