/*
 * Shows a ReferralFragment inside a bottom-sheet dialog. show() adds the sheet under the class's
 * simple name. onCreateView inflates the sheet layout and places the fragment into it through the
 * child fragment manager. onCreateDialog makes the sheet open fully expanded.
 */
package com.evvania.android.ui.product.details.widget.referral;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evvania.android.R;
import com.evvania.android.ui.referral.ReferralFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReferralBottomSheet extends BottomSheetDialogFragment {
    public static void show(FragmentActivity activity) {
        BottomSheetDialogFragment fragment = new ReferralBottomSheet();
        fragment.show(activity.getSupportFragmentManager(), ReferralBottomSheet.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_referral, container, false);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Using the child fragment manager ties the ReferralFragment's lifecycle to this sheet.
        // The container id must exist in bottom_sheet_referral for the add to succeed.
        transaction.add(
                2131362029,
                new ReferralFragment(),
                ReferralFragment.class.getSimpleName());
        transaction.commit();

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Open the sheet fully expanded, without a collapsed state
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // The listener runs once the dialog is shown, when the sheet's frame view can be found
            // and its BottomSheetBehavior can be read from it.
            FrameLayout bottomSheet = d.findViewById(2131362089);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }
}
