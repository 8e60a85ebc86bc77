/*
 * Shows the non-VIP dashboard section. It inflates its layout, binds its one text view, and fills
 * it with a string resource rendered as HTML, then unbinds in onDestroyView.
 */
package com.evvania.android.ui.account.dashboard;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseFragment;

public class NonVIPAccountDashboardFragment extends BaseFragment {
    @BindView(R.id.vipAutochargeDetailsTextView) TextView vipAutochargeDetailsTextView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_non_vip_account_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Html.fromHtml turns markup in the string resource into styled text instead of showing
        // the tags literally. It runs after binding, since the text view field is null before
        // that.
        vipAutochargeDetailsTextView.setText(Html.fromHtml(getContext().getString(R.string.vip_membership_description3)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
