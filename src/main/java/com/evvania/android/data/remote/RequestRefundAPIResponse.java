/*
 * Holds the message text returned after a refund request.
 */
package com.evvania.android.data.remote;

public class RequestRefundAPIResponse
{
    public String message;
}
