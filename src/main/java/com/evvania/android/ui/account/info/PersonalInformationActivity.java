/*
 * Hosts the personal information page inside the navigation drawer layout. onCreate adds
 * PersonalInformationFragment once, passing the scrollToPaymentSection intent extra on as the
 * fragment's argument, and records a screen view. newIntent builds the intent that carries that
 * extra.
 */
package com.evvania.android.ui.account.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen;
import com.evvania.android.ui.navigation.NavigationActivity;

public class PersonalInformationActivity extends NavigationActivity {
    @Override public String getScreenTitle() {
        return getString(R.string.title_activity_personal_information);
    }

    @Override public int getSelectedMenuItemId() {
        return R.id.navAccount;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An intent without the extra defaults to false, so the page opens at the top.
            transaction.add(R.id.container, PersonalInformationFragment.newInstance(getIntent().getBooleanExtra("scrollToPaymentSection", false)), "fragment");
            transaction.commit();
        }

        // The title and the selected account item come from getScreenTitle and
        // getSelectedMenuItemId.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.Companion.personalInformation());
    }

    /**
     * The extra key must match the one onCreate reads, and the fragment reuses the same key for
     * its argument.
     */
    public static Intent newIntent(Context context, boolean shouldScrollToPaymentSection) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        intent.putExtra("scrollToPaymentSection", shouldScrollToPaymentSection);
        return intent;
    }
}
