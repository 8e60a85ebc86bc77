/*
 * Shows the referral screen as a modal. It inflates its layout, slides in from the bottom, puts a
 * black close icon in place of the toolbar's home arrow and adds a ReferralFragment. Closing
 * through finish slides it back down.
 */
package com.evvania.android.ui.referral;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.util.DrawableUtils;

public class ReferralModalActivity extends SecondaryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referral_modal);
        ButterKnife.bind(this);

        // Animate entry from bottom
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay);

        // Setup toolbar with a black-tinted close icon
        setupToolbarWithTitle(getString(R.string.referral_text));
        // Tints the close drawable black and sets it as the home indicator, so the toolbar's home
        // button shows a close mark instead of an arrow.
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getResources().getDrawable(R.drawable.close_icon_dark), getResources().getColor(android.R.color.black)));

        // Add the referral fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds the fragment into the container view with this id, under the tag
        // "referralFragment".
        transaction.add(2131361986, new ReferralFragment(), "referralFragment");
        transaction.commit();
    }

    @Override
    public void finish() {
        // The exit animation is set right after finish so that it takes the place of the default
        // close transition: this screen slides out to the bottom while the other one uses
        // R.anim.stay.
        super.finish();

        // Animate out to bottom
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom);
    }
}
