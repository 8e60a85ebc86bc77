/*
 * Shows one refund transaction: its formatted amount and date, and either a status text or a
 * refund button depending on eligibility. setDetails fills the views from a RefundHistoryItem.
 * requestRefund passes a refund request to the callback set through setListener, and setLoading is
 * forwarded to the button.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.data.RefundHistoryItem;
import com.evvania.android.util.TextFormatUtils;

public class RefundHistoryItemView extends FrameLayout
{
    TextView amountTextView;
    TextView statusTextView;
    TextView dateTextView;
    ActionButton refundButton;

    private RefundHistoryItemViewCallback callback;

    public RefundHistoryItemView(Context context) {
        this(context, null);
    }

    public RefundHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_refund_history_item, this);
        ButterKnife.bind(this);
    }

    public void setDetails(RefundHistoryItem refundModel) {
        amountTextView.setText(PriceFormatUtils.getPriceWithCurrency(refundModel.amountInCents));
        // An empty or null status leaves the previous text in place, so a reused view keeps the
        // last status it showed.
        if (!TextUtils.isEmpty(refundModel.status)) statusTextView.setText(refundModel.status);
        setRefundDate(refundModel.date);
        // Refund eligibility decides which one shows: the button or the status, never both.
        refundButton.setVisibility(refundModel.isEligibleForRefund() ? VISIBLE : GONE);
        statusTextView.setVisibility(refundModel.isEligibleForRefund() ? GONE : VISIBLE);
    }

    /**
     * Parsing and formatting the raw date string is left to TextFormatUtils.
     */
    private void setRefundDate(String dateString) {
        dateTextView.setText(TextFormatUtils.getFormattedRefundDate(dateString));
    }

    public void setLoading(boolean isLoading) {
        refundButton.setLoading(isLoading);
    }

    public void requestRefund(){
        // With no callback set, a refund request is dropped silently.
        if (callback != null) callback.onRequestRefund();
    }

    public void setListener(RefundHistoryItemViewCallback listener) {
        this.callback = listener;
    }

    public interface RefundHistoryItemViewCallback
    {
        void onRequestRefund();
    }
}
