package com.evvania.android.ui.account.dashboard;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.navigation.NavigationActivity;

public class AccountDashboardActivity extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        // The fragment is added under the tag "fragment" into content_frame, so that container
        // must exist in activity_drawer_container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, new AccountDashboardFragment(), "fragment");
        transaction.commit();

        checkNavigationMenuItem(R.id.account);
        setTitleBar(getString(R.string.account_dashboard));
        // The screen name is the my-account format string filled with the dashboard label, sent
        // with the my-account page type.
        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_my_account, getString(R.string.analytics_screen_dashboard)), getString(R.string.analytics_page_type_my_account));
    }
}
