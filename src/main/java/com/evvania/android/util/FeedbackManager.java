/*
 * Keeps feedback-prompt state in the default shared preferences: a count of app openings, a flag
 * recording that the user interacted with the feedback view, and a stored appVersion value.
 * checkForAppVersion is meant to run at startup; when the stored value is below 378 it replaces it
 * and resets both the count and the flag, so the prompt can appear again. isActive combines the
 * count and the flag to decide whether the prompt is due.
 */
package com.evvania.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FeedbackManager {

    public static void checkForAppVersion(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // On the very first run the value is only recorded and nothing is reset, since the count
        // and flag are still at their defaults.
        if (!sharedPreferences.contains("appVersion")) { // This will be true only the first time the app is open
            int currentVersionCode = 378;
            sharedPreferences.edit().putInt("appVersion", currentVersionCode).apply();
            return;
        }

        // The default here is never used, as the key is known to exist at this point.
        int oldVersionCode = sharedPreferences.getInt("appVersion", 378);
        // Once 378 is stored, later calls fail this test, so the reset happens a single time;
        // equal or larger stored values change nothing.
        if (oldVersionCode < 378) {  // This will be true if the stored version code is older, i.e. after an app update
            int currentVersionCode = 378;
            sharedPreferences.edit().putInt("appVersion", currentVersionCode).apply();
            reset(context);
        }
    }

    private static void reset(Context context) {
        resetUserInteractionWithFeedbackView(context);
        resetNumberOfAppOpenings(context);
    }

    public static void increaseNumberOfAppOpenings(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int oldNumberOfOpenings = sharedPreferences.getInt("numberOfAppOpenings", 0);
        int newNumberOfOpenings = oldNumberOfOpenings + 1;
        sharedPreferences.edit().putInt("numberOfAppOpenings", newNumberOfOpenings).apply();
    }

    public static int getNumberOfAppOpenings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("numberOfAppOpenings", 0);
    }

    private static void resetNumberOfAppOpenings(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("numberOfAppOpenings", 0).apply();
    }

    private static boolean userInteractedWithFeedbackView(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("userInteractedWithFeedback", false);
    }

    private static void resetUserInteractionWithFeedbackView(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("userInteractedWithFeedback", false).apply();
    }

    public static void interactWithFeedbackView(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("userInteractedWithFeedback", true).apply();
    }

    public static boolean isActive(Context context) {
        // Example: after two increaseNumberOfAppOpenings calls the count is 2 and the prompt is
        // active until interactWithFeedbackView sets the flag; a reset from checkForAppVersion
        // drops the count back to 0.
        return getNumberOfAppOpenings(context) >= 2 && !userInteractedWithFeedbackView(context);
    }

}
