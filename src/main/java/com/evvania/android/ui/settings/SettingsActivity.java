/*
 * Navigation-drawer screen that places SettingsFragment into the shared drawer container layout,
 * marks the account drawer item as selected, sets up the Google API client and records a screen
 * view for account settings.
 */
package com.evvania.android.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen;
import com.evvania.android.ui.navigation.NavigationActivity;

/**
 * Activity that hosts the settings screen.
 */

public class SettingsActivity extends NavigationActivity {

    @Override
    public String getScreenTitle() {
        return getString(R.string.title_activity_settings);
    }

    @Override
    public int getSelectedMenuItemId() {
        return R.id.navAccount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        // Only on a fresh start; on recreation the fragment manager restores the fragment already
        // added under the tag fragment, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // content_frame comes from activity_drawer_container, so setContentView must run
            // before this transaction is committed.
            transaction.add(R.id.content_frame, new SettingsFragment(), "fragment");
            transaction.commit();
        }

        // The title and the selected account item come from getScreenTitle and
        // getSelectedMenuItemId.

        // initialize the Google API client
        initGoogleApiClient();

        // push screen view for settings page
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.Companion.accountSettings());
    }
}
