/*
 * Heads a refund history list with either the customer's eligible transaction, shown in an
 * embedded RefundHistoryItemView, or a notice that none is eligible. setEligibleTransaction picks
 * the state from whether the item is null. The loading flag and the refund callback go straight to
 * the embedded item view.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.RefundHistoryItem;

public class RefundHistoryHeaderView extends LinearLayout
{
    TextView noEligibleTransactionsLabel;
    TextView refundHistoryLabel;
    RefundHistoryItemView refundItemView;

    public RefundHistoryHeaderView(Context context) {
        this(context, null);
    }

    public RefundHistoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_refund_history_header, this);
        ButterKnife.bind(this);
    }

    public void showEmptyHistory(){
        noEligibleTransactionsLabel.setVisibility(VISIBLE);
        refundItemView.setVisibility(GONE);
        // Unlike the no-eligible state, this also hides the history label, and no method here
        // shows it again.
        refundHistoryLabel.setVisibility(GONE);
    }

    public void showNoEligibleTransactionsForLastDays(){
        noEligibleTransactionsLabel.setVisibility(VISIBLE);
        refundItemView.setVisibility(GONE);
    }

    public void setLoading(boolean isLoading) {
        refundItemView.setLoading(isLoading);
    }

    public void setEligibleTransaction(RefundHistoryItem refundModel){
        // A null item means nothing is eligible, and the history label keeps its current
        // visibility.
        if (refundModel == null){
            showNoEligibleTransactionsForLastDays();
        } else {
            noEligibleTransactionsLabel.setVisibility(GONE);
            refundItemView.setVisibility(VISIBLE);
            refundItemView.setDetails(refundModel);
        }
    }

    public void setListener(RefundHistoryItemView.RefundHistoryItemViewCallback listener) {
        refundItemView.setListener(listener);
    }
}
