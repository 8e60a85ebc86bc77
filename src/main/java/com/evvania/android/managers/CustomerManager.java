/*
 * Keeps the signed-in customer in a lazily created singleton, caching the model after first
 * reading it from the "user" JSON entry of default shared preferences. A customer counts as logged
 * in when that lookup yields one, and every getter checks this first, otherwise returning a guest
 * default such as an empty string, false or "nonvip_recent". Saving stores and caches the
 * customer, marks its info as up to date, and passes it to analytics and the wishlist. Logout
 * clears the cart, read messages, the stored user and reviews, then drops all cached state.
 */
package com.evvania.android.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.customer.CustomerSMSPreference;
import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.util.segments.SegmentsManager;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerManager {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile CustomerManager instance = null;

    private UserModel customer;
    /**
     * True only after saveCustomer in this process; logout and invalidateCustomerInfo set it back
     * to false.
     */
    private boolean infoIsUpToDate;
    /**
     * Held only in memory, so it is null until setSMSPreference is called and again after logout.
     */
    private CustomerSMSPreference smsPreference;

    public static CustomerManager getInstance() {
        if (instance == null) {
            synchronized (CustomerManager.class) {
                if (instance == null) {
                    instance = new CustomerManager();
                }
            }
        }
        return instance;
    }

    public UserModel getCustomer() {
        // Preferences are read only while nothing is cached; if no user is stored, the field stays
        // null and the next call reads again.
        if (customer == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
            Gson gson = new Gson();
            customer = gson.fromJson(prefs.getString("user", null), UserModel.class);
        }

        return customer;
    }

    public void saveCustomer(UserModel customer) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user", new Gson().toJson(customer));
        editor.apply();

        this.customer = customer;
        infoIsUpToDate = true;

        AnalyticsManager.trackCustomerInfo(customer);
        WishListManager.getInstance().updateItems(customer.wishlist);
    }

    public void logoutCustomer() {
        CartManager.clear();
        InboxMessagesManager.getInstance().clearReadMessages();
        // commit writes synchronously, unlike the apply used when saving, so the stored user is
        // gone before the cache is cleared.
        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .edit()
                .remove("user")
                .commit();
        new ReviewManager(FacebookSdk.getApplicationContext()).clear();

        // The cached fields must be cleared: a non-null customer would keep isLoggedIn true after
        // the stored user was removed.
        smsPreference = null;
        customer = null;
        infoIsUpToDate = false;
    }

    public boolean customerInfoIsUpToDate() {
        // Requires both a customer and a save in this process, so a customer loaded only from
        // preferences after a restart is not up to date.
        return isLoggedIn() && infoIsUpToDate;
    }

    public void invalidateCustomerInfo() {
        infoIsUpToDate = false;
    }

    public boolean isLoggedIn() {
        return getCustomer() != null;
    }

    public String getVirtualGroup() {
        return isLoggedIn() ? getCustomer().getVirtualGroup() : "nonvip_recent";
    }

    public String getId() {
        return isLoggedIn() ? getCustomer().id : "";
    }

    public int getShowroomId() {
        // Guests get the fixed showroom id 569.
        return isLoggedIn() ? getCustomer().showroom_id : 569;
    }

    public boolean isEnrolledForSMSNotifications() {
        return isLoggedIn() && getCustomer().isEnrolledForSmsNotifications();
    }

    public boolean isElite() {
        // A customer is elite when their elite_experiment value appears in the app's elite
        // experiment values.
        return isLoggedIn() && AppManager.getEliteExperimentValues().contains(getCustomer().elite_experiment);
    }

    public boolean isVIP() {
        return isLoggedIn() && getCustomer().is_vip;
    }

    public String getShowroomHash() {
        return isLoggedIn() ? getCustomer().getShowroomHash() : "";
    }

    public String getEmail() {
        return isLoggedIn() ? getCustomer().email : "";
    }

    public String getFirstName() {
        return isLoggedIn() ? getCustomer().getFirstName() : "";
    }

    public String getLastName() {
        return isLoggedIn() ? getCustomer().getLastName() : "";
    }

    public String getRegistrationDate() {
        return isLoggedIn() ? getCustomer().created_at : "";
    }

    public boolean hasPurchases() {
        return isLoggedIn() && getCustomer().hasPurchases();
    }

    public HashMap<String, String> getSizes() {
        if (isLoggedIn()) {
            return getCustomer().getSizes();
        }
        return new HashMap<>();
    }

    public String getMembershipSegment() {
        return isLoggedIn() ? SegmentsManager.getCustomerMembershipFromSegments(getCustomer().getSegments()) : "nonvip_recent";
    }

    public String getSegmentsUrlPart() {
        // Falls back to "nonvip_recent" both for guests and for customers whose segments URL part
        // is empty.
        if (isLoggedIn() && !TextUtils.isEmpty(getCustomer().getSegmentsUrlPart())) {
            return getCustomer().getSegmentsUrlPart();
        }
        return "nonvip_recent";
    }

    public ArrayList<String> getSegmentValues() {
        // Guests get a new one-item list on each call, built as an anonymous ArrayList subclass.
        return isLoggedIn() ? getCustomer().getSegmentValues() : new ArrayList<String>() {{
            add("nonvip_recent");
        }};
    }

    public void enrollForMarketingSMS() {
        // Does nothing when no SMS preference has been set.
        if (smsPreference != null) {
            smsPreference.activateWeeklyMarketingSMS();
        }
    }

    public boolean isEnrolledForMarketingSMS() {
        return smsPreference != null && smsPreference.marketingSmsIsActive();
    }

    public void setSMSPreference(CustomerSMSPreference customerSMSPreference) {
        this.smsPreference = customerSMSPreference;
    }

    public int getUnreadMessageCount() {
        return InboxMessagesManager.getInstance().getUnreadMessageCount();
    }

    public void markMessageAsRead(String id) {
        InboxMessagesManager.getInstance().markMessageAsRead(id);
    }

    public void updateInboxMessageList(List<InboxMessage> messages) {
        InboxMessagesManager.getInstance().updateInboxMessageList(messages);
    }

}
