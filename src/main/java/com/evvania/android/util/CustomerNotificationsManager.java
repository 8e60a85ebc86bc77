/*
 * Decides which single notification, if any, to show a user and builds it as a
 * CustomerNotificationModel filled with a title, subtitle, code and type. getActiveNotification
 * checks for a non-mandatory app update first and only then for a payment method needing renewal.
 * A static flag, shared by every caller for as long as the process lives, can switch off the
 * renewal notice for the rest of the session, while the update notice is switched off through
 * UpdateManager instead.
 */
package com.evvania.android.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.customer.CustomerNotificationModel;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.UpdateManager;
import com.facebook.FacebookSdk;

public class CustomerNotificationsManager {
    /**
     * Starts true on each process start and is only set to false by
     * disablePopupNotificationPerSession, so once disabled the renewal notice stays off until the
     * process restarts.
     */
    private static boolean DISPLAY_NOTIFICATION_DURING_SESSION = true;

    public static CustomerNotificationModel getActiveNotification(UserModel user) {
        if (user == null) {
            return null;
        }

        // The update check ignores the session flag, so an available update wins even after the
        // renewal notice was dismissed.
        if (shouldDisplayUpdateNotification(FacebookSdk.getApplicationContext())) {
            return getNotificationForAppUpdate();
        } else if (user.shouldRenewPaymentMethod() && DISPLAY_NOTIFICATION_DURING_SESSION) {
            return getNotificationForRenewPaymentMethod(FacebookSdk.getApplicationContext());
        } else {
            return null;
        }
    }

    public static void disablePopupNotificationPerSession() {
        DISPLAY_NOTIFICATION_DURING_SESSION = false;
    }

    public static void disableUpdateNotificationPerSession() {
        UpdateManager.disableUpdateNotificationPerSession();
    }

    public static void disablePopupNotificationPerApplicationLifetime(Context context) {
        // Stores false under displayPopupNotification in the default shared preferences, which
        // outlives the process, unlike the session flag; apply writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("displayPopupNotification", false)
                .apply();
    }

    public static CustomerNotificationModel getNotificationForRenewPaymentMethod(Context context) {
        CustomerNotificationModel customerNotificationModel = new CustomerNotificationModel();
        customerNotificationModel.title = context.getString(R.string.issue_renew_popup_title);
        customerNotificationModel.subtitle = context.getString(R.string.issue_renew_popup_subtitle);
        customerNotificationModel.code = "credit_card_vault";
        customerNotificationModel.type = "error";
        return customerNotificationModel;
    }

    public static boolean shouldDisplayUpdateNotification(Context context) {
        // A new UpdateManager is built on every call from the Android config currently held by
        // AppManager.
        UpdateManager updateManager = new UpdateManager(context, AppManager.getAndroidConfig());
        return updateManager.shouldDisplayNonMandatoryUpdate();
    }

    public static CustomerNotificationModel getNotificationForAppUpdate() {
        CustomerNotificationModel customerNotificationModel = new CustomerNotificationModel();
        customerNotificationModel.title = AppManager.getAndroidConfig().title;
        customerNotificationModel.subtitle = AppManager.getAndroidConfig().subtitle;
        customerNotificationModel.code = "update_app";
        customerNotificationModel.type = "update";
        return customerNotificationModel;
    }

    public static boolean customerHasPaymentAlerts(UserModel user) {
        // Same renewal test as getActiveNotification but without the session flag or the update
        // check; a null user gives false.
        return user != null && user.shouldRenewPaymentMethod();
    }
}
