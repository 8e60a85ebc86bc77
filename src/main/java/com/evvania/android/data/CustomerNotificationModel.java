/*
 * Plain holder for a customer notification's code, type, title and subtitle, all public; the
 * no-argument constructor leaves every field null.
 */
package com.evvania.android.data;

public class CustomerNotificationModel {
    public String code;
    public String type;
    public String title;
    public String subtitle;

    public CustomerNotificationModel() {}

    public CustomerNotificationModel(String code, String type, String title, String subtitle) {
        this.code = code;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }
}
