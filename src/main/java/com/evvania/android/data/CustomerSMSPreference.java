/*
 * Keeps the customer's marketing SMS setting as an on/off flag plus a list of frequency options.
 * Marketing SMS counts as active only when the flag is set and the first selected option's value
 * is not NEVER.
 */
package com.evvania.android.data;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class CustomerSMSPreference {
    private boolean notification;

    public static final int     NEVER = 0;

    public static final int WEEKLY = 1;
    public static final int MONTHLY = 2;
    private ArrayList<Preference> preferences;

    private ArrayList<Preference> getPreferences() {
        // Null or empty options become a fresh empty list, so the loops run zero times. In that
        // case activateWeeklyMarketingSMS selects nothing and marketingSmsIsActive stays false.
        return CollectionUtils.isEmpty(preferences) ? new ArrayList<>() : preferences;
    }

    private void setSelectedFrequency(int value) {
        for (Preference preference : getPreferences()) {
            // Every option whose value matches is selected and all others are cleared;
            // getFrequency then returns the first selected one.
            preference.selected = (preference.value == value);
        }
    }

    private int getFrequency() {
        for (Preference preference : getPreferences()) {
            if (preference.selected) {
                return preference.value;
            }
        }
        return NEVER;
    }

    public void activateWeeklyMarketingSMS() {
        notification = true;
        setSelectedFrequency(WEEKLY);
    }

    public boolean marketingSmsIsActive() {
        return notification && getFrequency() != NEVER;
    }

    private class Preference {
        public String label;
        public String description;
        public int value;
        public boolean selected;
    }
}
