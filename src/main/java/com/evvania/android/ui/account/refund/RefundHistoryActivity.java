/*
 * Hosts the refund history screen. It slides up from the bottom when opened and slides back down
 * when closed, and its up button shows a tinted close icon.
 */
package com.evvania.android.ui.account.refund;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.util.DrawableUtils;

public class RefundHistoryActivity extends SecondaryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entry animation pair is set before super.onCreate. finish sets the reverse pair
        // after super.finish so that the exit slide plays.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_history);
        ButterKnife.bind(this);

        setupToolbarWithTitle(getString(R.string.title_activity_refund_history));
        // The close icon, tinted with the light theme colour, replaces the default up arrow.
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getResources().getDrawable(R.drawable.close_icon_dark),
                getResources().getColor(R.color.light_theme_icon_tint)));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom);
    }
}
