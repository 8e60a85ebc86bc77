package com.evvania.android.ui.account.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.navigation.NavigationActivity;

/**
 * Hosts PersonalInformationFragment under the account menu item.
 */
public class PersonalInformationActivity extends NavigationActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Forwards the intent flag as a fragment argument. A missing extra means no scroll. The
        // key must match the one in newIntent.
        transaction.add(R.id.container, PersonalInformationFragment.newInstance(getIntent().getBooleanExtra("scrollToPaymentSection", false)), "fragment");
        transaction.commit();

        checkNavigationMenuItem(R.id.menu_my_account);
        setTitleBar(getString(R.string.title_activity_personal_information));
        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_my_account, getString(R.string.analytics_screen_personal_information)),
                getString(R.string.analytics_page_type_my_account));
    }

    public static Intent newIntent(Context context, boolean shouldScrollToPaymentSection) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        // Read back under the same key in onCreate.
        intent.putExtra("scrollToPaymentSection", shouldScrollToPaymentSection);
        return intent;
    }
}
