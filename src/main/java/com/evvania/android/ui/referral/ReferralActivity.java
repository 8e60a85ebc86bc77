/*
 * Navigation-drawer screen that shows ReferralFragment inside the shared drawer container layout
 * and marks the refer-a-friend drawer entry as selected.
 */
package com.evvania.android.ui.referral;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.navigation.NavigationActivity;

public class ReferralActivity extends NavigationActivity {

    @Override
    public String getScreenTitle() {
        return getString(R.string.referral_text);
    }

    @Override
    public int getSelectedMenuItemId() {
        return R.id.menu_drawer_refer_a_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide content_frame, the container that the fragment transaction below
        // adds into.
        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_frame, new ReferralFragment(), "referralFragment");
            transaction.commit();
        }

        // The title and the refer-a-friend entry come from getScreenTitle and
        // getSelectedMenuItemId.
    }
}
