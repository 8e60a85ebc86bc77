/*
 * Feeds a fixed, eight-row checkout summary list into a RecyclerView. Each section view is built
 * once in the constructor and held by the adapter, and the update methods push new data straight
 * into those held views, so binding does nothing and rows are never rebuilt from a position. The
 * sectionsArray table maps a row position to a view type, and getItemViewType, getItemCount and
 * the section getters all read that one table.
 */
package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.ui.cart.widget.CartTotalsSummaryView;
import com.evvania.android.ui.checkout.order.DisplayableOrderSummaryInfo;
import com.evvania.android.ui.checkout.payment.DisplayablePaymentInfo;
import com.evvania.android.ui.checkout.shipping.DisplayableShippingInfo;
import com.evvania.android.widget.Separator;

public class CheckoutSummaryAdapter extends RecyclerView.Adapter<CheckoutSummaryAdapter.ViewHolder> {
    private CheckoutSummaryAddressSectionView addressSectionView;
    private CheckoutSummaryPaymentSectionView paymentSectionView;
    private CheckoutSummaryStoreCreditSectionView storeCreditSectionView;
    private CheckoutSummaryShippingSectionView shippingSectionView;
    private CheckoutSummarySMSOptinSectionView smsOptinSectionView;
    private CartTotalsSummaryView orderSummarySectionView;
    /**
     * Handed to a section view on each of its update calls, so a section gets its click callbacks
     * only once its update method has run.
     */
    private CheckoutUserActionsInterface listener;

    /**
     * Keys are the positions 0 to 7, appended in ascending order, so each key equals its index;
     * the section getters rely on that to return an index as a position.
     */
    private SparseIntArray sectionsArray = new SparseIntArray();

    public CheckoutSummaryAdapter(Context context, CheckoutUserActionsInterface listener) {
        this.listener = listener;
        // Ids equal positions, which stays consistent because the rows never change count or order
        // after construction.
        setHasStableIds(true);
        setupCheckoutSections(context);
    }

    private void setupCheckoutSections(Context context) {
        shippingSectionView = new CheckoutSummaryShippingSectionView(context);
        addressSectionView = new CheckoutSummaryAddressSectionView(context);
        paymentSectionView = new CheckoutSummaryPaymentSectionView(context);
        orderSummarySectionView = new CartTotalsSummaryView(context);
        storeCreditSectionView = new CheckoutSummaryStoreCreditSectionView(context);
        smsOptinSectionView = new CheckoutSummarySMSOptinSectionView(context);

        // position -> view type (1 address, 2 payment, 3 store credit, 4 shipping, 5 order summary, 6 separator, 7 SMS opt-in)
        sectionsArray.append(0, 4);
        sectionsArray.append(1, 1);
        // Type 6 appears twice, at positions 2 and 5, so the separator is the only type whose
        // value is not unique in the table.
        sectionsArray.append(2, 6);
        sectionsArray.append(3, 2);
        sectionsArray.append(4, 3);
        sectionsArray.append(5, 6);
        sectionsArray.append(6, 5);
        sectionsArray.append(7, 7);
    }

    public void updateDeliveryAddressSectionView(CheckoutResource<Address> checkoutResource) {
        addressSectionView.setListener(listener);
        addressSectionView.setDetails(checkoutResource);
    }

    public void updatePaymentSectionView(CheckoutResource<DisplayablePaymentInfo> displayablePaymentInfoCheckoutResource) {
        paymentSectionView.setListener(listener);
        paymentSectionView.setDetails(displayablePaymentInfoCheckoutResource);
    }

    public void updateShippingSectionView(CheckoutResource<DisplayableShippingInfo> displayableShippingInfoCheckoutData) {
        shippingSectionView.setListener(listener);
        shippingSectionView.setDetails(displayableShippingInfoCheckoutData);
    }

    public void updateStoreCreditSectionView(CheckoutResource<DisplayablePaymentInfo> displayablePaymentCheckoutData) {
        storeCreditSectionView.setListener(listener);
        storeCreditSectionView.setDetails(displayablePaymentCheckoutData);
    }

    public void updateOrderSummarySectionView(CheckoutResource<DisplayableOrderSummaryInfo> orderSummaryCheckoutData) {
        // With no data, the previous totals stay on screen; this section has no loading or empty
        // state of its own.
        if (orderSummaryCheckoutData.getData() != null) {
            DisplayableOrderSummaryInfo orderSummaryInfo = orderSummaryCheckoutData.getData();
            orderSummarySectionView.setTotals(orderSummaryInfo.getNumberOfCartItems(), orderSummaryInfo.getCartTotals());
        }
    }

    public void updateSMSOptinSectionVisiblity(boolean visible) {
        smsOptinSectionView.setListener(listener);
        smsOptinSectionView.display(visible);
    }

    @Override
    public CheckoutSummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns the single section view held for the type rather than inflating a new one; type
        // 6, and any value not listed, falls to a separator.
        switch (viewType) {
            case 4:
                return createViewHolder(shippingSectionView);
            case 1:
                return createViewHolder(addressSectionView);
            case 2:
                return createViewHolder(paymentSectionView);
            case 5:
                return createViewHolder(orderSummarySectionView);
            case 3:
                return createViewHolder(storeCreditSectionView);
            case 7:
                return createViewHolder(smsOptinSectionView);
            default: {
                // separator rows
                View view = new Separator(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(R.dimen.margin_m)));
                return createViewHolder(view);
            }
        }
    }

    private ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Left empty because the section views are filled by the update methods, not from a position.
     */
    @Override
    public void onBindViewHolder(CheckoutSummaryAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // SparseIntArray.get returns 0 for a missing key, so a position outside 0 to 7 would
        // report type 0 and become a separator.
        return sectionsArray.get(position);
    }

    public int getAddressSection() {
        // indexOfValue finds the first index holding the type; for example type 1 sits at index 1,
        // so the address row is position 1, and a type not in the table gives -1.
        return sectionsArray.indexOfValue(1);
    }

    public int getPaymentSection() {
        return sectionsArray.indexOfValue(2);
    }

    public int getShippingSection() {
        // Type 4 is stored at index 0, so the shipping row is at the top of the list.
        return sectionsArray.indexOfValue(4);
    }

    public int getOrderSummarySection() {
        return sectionsArray.indexOfValue(5);
    }

    @Override
    public int getItemCount() {
        // Always 8, the number of entries appended in setupCheckoutSections.
        return sectionsArray.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
