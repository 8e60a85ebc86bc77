package com.evvania.android.data.customer;

/**
 * Plain data holder with public fields; nothing here validates them.
 */
public class CustomerNotificationModel {
    public String code;
    public String type;
    public String title;
    public String subtitle;
}
