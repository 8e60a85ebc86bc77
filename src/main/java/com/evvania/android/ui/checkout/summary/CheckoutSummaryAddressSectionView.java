/*
 * Shows the delivery address row of the checkout summary in one of three states: a shimmering
 * placeholder while loading, an add-address prompt when there is no address, and the name and
 * formatted address once it arrives. setDetails picks the state, and each display method sets the
 * visibility of every child view, so any state can follow any other. A tap on the address
 * container reports to the listener.
 */
package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.util.DrawableUtils;
import com.evvania.android.util.TextFormatUtils;
import com.evvania.android.widget.SkeletonView;

public class CheckoutSummaryAddressSectionView extends RelativeLayout {
    TextView titleTextView;
    TextView descriptionTextView;
    ImageView editIconImageView;
    SkeletonView addressContainer;
    TextView emptyStateTextView;

    private CheckoutUserActionsInterface listener;

    public CheckoutSummaryAddressSectionView(Context context) {
        this(context, null);
    }

    public CheckoutSummaryAddressSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(android.R.color.white);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into this view and then binding must happen before the tint setup below, which
        // reads the emptyStateTextView the binding sets.
        inflater.inflate(R.layout.view_checkout_summary_address_section, this);
        ButterKnife.bind(this);

        setupTintIconForEmptyStateTextView();
    }

    private void setupTintIconForEmptyStateTextView() {
        Drawable tintedDrawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.baseline_control_point_black_18, R.color.alert_color);
        emptyStateTextView.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null);
    }

    public void setDetails(CheckoutResource<Address> addressCheckoutResponse) {
        // Loading is checked first, so a resource that is loading and already has data still shows
        // the placeholder.
        if (addressCheckoutResponse.isLoading()) {
            displayLoadingState();
        } else if (addressCheckoutResponse.data == null) {
            displayEmptyState();
        } else {
            Address address = addressCheckoutResponse.getData();
            displayDataState();
            displayData(address);
        }
    }

    private void displayData(Address address) {
        editIconImageView.setImageResource(R.drawable.edit_icon);
        // The title is the first and last name joined by one space.
        titleTextView.setText(String.format("%s %s", address.firstname, address.lastname));
        String addressFormatted = TextFormatUtils.getFormattedAddressForCheckoutSummary(address);
        descriptionTextView.setText(addressFormatted);
    }

    private void displayLoadingState() {
        // Title and description stay visible under the shimmer, while the edit icon and prompt are
        // removed.
        addressContainer.startShimmerAnimation();
        editIconImageView.setVisibility(GONE);
        emptyStateTextView.setVisibility(GONE);
        titleTextView.setVisibility(VISIBLE);
        descriptionTextView.setVisibility(VISIBLE);
    }

    private void displayEmptyState() {
        addressContainer.stopShimmerAnimation();
        // INVISIBLE rather than GONE keeps the hidden views' space, so the row keeps its height
        // while the prompt shows.
        editIconImageView.setVisibility(INVISIBLE);
        emptyStateTextView.setVisibility(VISIBLE);
        titleTextView.setVisibility(INVISIBLE);
        descriptionTextView.setVisibility(INVISIBLE);
        emptyStateTextView.setVisibility(VISIBLE);
        emptyStateTextView.setText(R.string.checkout_add_shipping_address);
    }

    private void displayDataState() {
        addressContainer.stopShimmerAnimation();
        editIconImageView.setVisibility(VISIBLE);
        emptyStateTextView.setVisibility(GONE);
        titleTextView.setVisibility(VISIBLE);
        descriptionTextView.setVisibility(VISIBLE);
    }

    void onAddressContainerClicked(){
        // Reached through the click handler the binding sets up; the listener is the one last
        // given to setListener.
        listener.viewAddressSection();
    }

    public void setListener(CheckoutUserActionsInterface listener) {
        this.listener = listener;
    }
}
