/*
 * Wraps the list of refund history entries from a refund history response.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.RefundHistoryModel;

import java.util.ArrayList;

public class RefundHistoryAPIResponse
{
    public ArrayList<RefundHistoryModel> refunds;
}
