/*
 * Inflates the referral layout and binds its views with ButterKnife for as long as the fragment's
 * view lives.
 */
package com.evvania.android.ui.referral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;

/**
 * The refer-a-friend content shown by ReferralActivity, ReferralModalActivity and
 * ReferralBottomSheet.
 */
public class ReferralFragment extends Fragment {
    ProgressBar progressBar;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        // The binding is kept so that onDestroyView can release the view references it holds.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run first, since unbinder is only set there.
        unbinder.unbind();
    }
}
