package com.evvania.android.ui.referral;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.navigation.NavigationActivity;

public class ReferralActivity extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain content_frame, which receives the referral fragment below.
        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_frame, new ReferralFragment(), "referralFragment");
        transaction.commit();

        // Marks refer-a-friend as the current drawer entry once the layout and fragment are in
        // place.
        checkNavigationMenuItem(R.id.menu_drawer_refer_a_friend);
        setTitleBar(getString(R.string.referral_text));
    }
}
