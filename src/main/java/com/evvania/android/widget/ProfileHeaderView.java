/*
 * Shows the signed-in customer's name, email, initial and a VIP label in a header that picks one
 * of two layouts from an XML attribute. The constructor inflates the chosen layout into itself and
 * lets ButterKnife fill the text fields, which setUserDetails then sets from a UserModel. While
 * attached to a window, the view is registered on the shared Otto bus, so a successful
 * UserInfoResponse refreshes it with the customer held by CustomerManager. setListener sends taps
 * on the edit link to the side navigation callback.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.event.UserInfoResponse;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.navigation.widget.SideNavigationView;
import com.evvania.android.util.BusProvider;
import com.squareup.otto.Subscribe;

public class ProfileHeaderView extends ConstraintLayout {

    TextView nameTextView;
    TextView emailTextView;
    TextView vipMemberTextView;
    TextView editProfileTextView;
    TextView customerInitialTextView;

    public ProfileHeaderView(Context context) {
        this(context, null);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the first attribute of the ProfileHeaderView styleable, and a missing value
        // gives 0, the side navigation layout. The TypedArray is recycled at once because it comes
        // from a shared pool.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProfileHeaderView);
        int headerType = attributes.getInt(0, 0);
        attributes.recycle();

        // Inflation must come before binding so the ids exist when ButterKnife looks them up.
        LayoutInflater.from(context).inflate(getLayoutIdForLayoutType(headerType), this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onUserInfoFetched(UserInfoResponse event) {
        if (event.success) {
            setUserDetails(CustomerManager.getInstance().getCustomer());
        }
    }

    public void setUserDetails(UserModel customer) {
        // A null customer leaves the text from any earlier call in place.
        if (null == customer) return;

        nameTextView.setText(customer.getFormattedName());
        emailTextView.setText(customer.email);
        // VIP state is read from CustomerManager, not from the customer passed in.
        vipMemberTextView.setVisibility(CustomerManager.getInstance().isVIP() ? View.VISIBLE : View.GONE);
        customerInitialTextView.setText(customer.getNameInitial());
    }

    public void setListener(SideNavigationView.MainNavigationViewCallback listener) {
        editProfileTextView.setOnClickListener(view -> listener.onItemSelected(R.id.nav_identity, getContext().getString(R.string.personal_information)));
    }

    private int getLayoutIdForLayoutType(int headerType) {
        switch (headerType) {
            case 0:
                return R.layout.view_profile_header_side_navigation;
            default:
                return R.layout.view_profile_header_account_dashboard;
        }
    }
}
