/*
 * Hosts the membership settings screen: it slides in from the right, inflates its layout, titles
 * the toolbar and reports a screen view to analytics. When finished, it slides back out to the
 * right.
 */
package com.evvania.android.ui.account.membership;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.base.SecondaryActivity;

public class MembershipSettingsActivity extends SecondaryActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        overridePendingTransition(R.anim.screen_slide_in_from_right, R.anim.screen_slide_out_to_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_settings);
        ButterKnife.bind(this);
        setupToolbarWithTitle(getString(R.string.title_activity_manage_membership));

        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_membership_settings), getString(R.string.analytics_page_type_my_account));
    }

    @Override
    public void finish()
    {
        super.finish();
        // The exit animation is set after super.finish() so that it mirrors the entry: the
        // previous screen slides in from the left while this one leaves to the right.
        overridePendingTransition(R.anim.screen_slide_in_from_left, R.anim.screen_slide_out_to_right);
    }
}
