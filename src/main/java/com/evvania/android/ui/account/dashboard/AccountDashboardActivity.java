/*
 * Hosts the account dashboard inside the navigation drawer shell. It gives NavigationActivity the
 * title string and the highlighted menu item, and inflates the shared drawer container. It adds
 * AccountDashboardFragment only when the activity is first created, and reports an analytics
 * screen view on every creation.
 */
package com.evvania.android.ui.account.dashboard;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen;
import com.evvania.android.ui.navigation.NavigationActivity;

public class AccountDashboardActivity extends NavigationActivity {

    @Override
    public String getScreenTitle() {
        return getString(R.string.account_dashboard);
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

        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // it already holds, so adding again would stack a second copy in content_frame.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, new AccountDashboardFragment(), "fragment");
            transaction.commit();
        }

        // The title and the selected account item come from getScreenTitle and
        // getSelectedMenuItemId.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.Companion.accountSettings());
    }
}
