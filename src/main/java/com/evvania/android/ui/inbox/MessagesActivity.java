/*
 * Hosts the messages list inside the navigation drawer layout. It sets the title, marks the
 * messages menu entry as selected and records a screen view for analytics.
 */
package com.evvania.android.ui.inbox;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.navigation.NavigationActivity;

public class MessagesActivity extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        // setup fragment
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new MessagesFragment(), MessagesFragment.class.getSimpleName());
            transaction.commit();
        }

        // Title
        setTitleBar(getString(R.string.messages));

        // Setup navigation view
        checkNavigationMenuItem(R.id.nav_messages);
        trackScreen();
    }

    private void trackScreen() {
        // The screen name is the my-account format string filled in with the messages screen name.
        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_my_account, getString(R.string.analytics_screen_messages)),
                getString(R.string.analytics_page_type_my_account)
        );
    }
}
