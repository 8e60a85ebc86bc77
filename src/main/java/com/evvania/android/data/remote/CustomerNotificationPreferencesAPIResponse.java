/*
 * Holds one customer's email and SMS notification preferences together as a single response
 * object.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.customer.CustomerEmailPreference;
import com.evvania.android.data.customer.CustomerSMSPreference;

public class CustomerNotificationPreferencesAPIResponse {

    public CustomerEmailPreference email;
    public CustomerSMSPreference sms;

}
