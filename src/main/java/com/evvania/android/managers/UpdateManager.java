/*
 * Decides whether to prompt for an app update by asking the Android configuration whether the
 * installed version code is eligible, then splitting the answer by its force_update flag.
 * Mandatory prompts apply whenever the version is eligible. Non-mandatory prompts can be switched
 * off for the rest of the process through a static flag. Titles come from the configuration, or
 * from string resources when no configuration was given.
 */
package com.evvania.android.managers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evvania.android.R;
import com.evvania.android.data.ConfigurationModel;

public class UpdateManager {
    /**
     * Static, so disabling it affects every instance until the process ends; nothing here sets it
     * back to true.
     */
    private static boolean DISPLAY_UPDATE_NOTIFICATION_DURING_SESSION = true;

    private ConfigurationModel.AndroidConfiguration androidConfiguration;
    private Context context;

    public UpdateManager(Context context, ConfigurationModel.AndroidConfiguration androidConfiguration) {
        this.context = context;
        this.androidConfiguration = androidConfiguration;
    }

    public boolean shouldDisplayMandatoryUpdate() {
        if (androidConfiguration == null) {
            return false;
        }

        int versionCode = getAppVersionCode(context);

        ConfigurationModel.VersionEligibleForUpdate eligibleForUpdate = androidConfiguration.getVersionUpdateEligibile(versionCode);
        return eligibleForUpdate != null && eligibleForUpdate.force_update;
    }

    public boolean shouldDisplayNonMandatoryUpdate() {
        if (androidConfiguration == null) {
            return false;
        }

        // Checked only for optional updates, so disabling it never hides a forced update.
        if (!DISPLAY_UPDATE_NOTIFICATION_DURING_SESSION) {
            return false;
        }

        int versionCode = getAppVersionCode(context);

        ConfigurationModel.VersionEligibleForUpdate eligibleForUpdate = androidConfiguration.getVersionUpdateEligibile(versionCode);
        // For example, an eligible version with force_update true triggers only the mandatory
        // prompt, and with false only this optional one; an ineligible version (null) triggers
        // neither.
        return eligibleForUpdate != null && !eligibleForUpdate.force_update;
    }

    public static void disableUpdateNotificationPerSession() {
        DISPLAY_UPDATE_NOTIFICATION_DURING_SESSION = false;
    }

    public String getUpdateTitle() {
        if (androidConfiguration != null) {
            // When a configuration exists, its title is returned even if null; the resource string
            // is used only without a configuration.
            return androidConfiguration.title;
        }
        return context.getString(R.string.update);
    }

    public String getUpdateSubtitle() {
        if (androidConfiguration != null) {
            return androidConfiguration.subtitle;
        }
        return context.getString(R.string.update_info);
    }

    private int getAppVersionCode(Context context) {
        try {
            // On a name-not-found failure the stack trace is printed and 0 is returned, which is
            // then checked for eligibility like any other version code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
