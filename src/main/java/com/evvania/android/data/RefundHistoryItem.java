/*
 * Models one refund history row; an item counts as refundable only when the server's get_refund
 * flag is set and a transaction id is present.
 */
package com.evvania.android.data;

import com.evvania.android.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/*
    **
    Data Model: Refund history response
*/

public class RefundHistoryItem {

    public final static String STATUS_NOT_REFUNDABLE = "Not refundable";

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("get_refund")
    private boolean getRefund;

    public String date;
    public String status;

    /**
     * Mapped from the JSON "amount" key.
     */
    @SerializedName("amount")
    public int amountInCents;

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isEligibleForRefund() {
        return getRefund && !StringUtils.isEmpty(transactionId);
    }

}
