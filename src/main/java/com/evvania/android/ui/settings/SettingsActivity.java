package com.evvania.android.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.navigation.NavigationActivity;

/**
 * Activity that hosts the settings screen.
 */

public class SettingsActivity extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The settings fragment fills content_frame in the drawer container layout and is found by
        // the tag "fragment".
        transaction.add(R.id.content_frame, new SettingsFragment(), "fragment");
        transaction.commit();

        // Marks settings as the current drawer entry. The analytics screen name below nests the
        // settings label inside the my-account format string.
        checkNavigationMenuItem(R.id.menu_drawer_settings);
        setTitleBar(getString(R.string.title_activity_settings));

        // initialize the Google API client
        initGoogleApiClient();

        // push screen view for settings page
        AnalyticsManager.pushScreenView(
                getString(R.string.analytics_screen_my_account, getString(R.string.analytics_screen_settings)),
                getString(R.string.analytics_page_type_my_account)
        );
    }
}
