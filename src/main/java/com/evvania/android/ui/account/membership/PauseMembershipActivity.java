/*
 * Presents the pause options as a screen that slides up from the bottom with a black close icon as
 * its up button, and places a PauseMembershipFragment in its content frame. The "page" extra set
 * by newIntent is passed on to that fragment, and finishing slides the screen back down.
 */
package com.evvania.android.ui.account.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.util.DrawableUtils;

public class PauseMembershipActivity extends SecondaryActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay);
        setContentView(R.layout.activity_pause_membership);
        ButterKnife.bind(this);

        setupToolbarWithTitle(getString(R.string.title_activity_pause_membership));
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getResources().getDrawable(R.drawable.close_icon_dark), getResources().getColor(android.R.color.black)));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The page value moves from intent extra to fragment argument under the same "page" key.
        // If the intent lacks the extra, getStringExtra gives null and the fragment receives null.
        PauseMembershipFragment fragment = PauseMembershipFragment.newInstance(getIntent().getStringExtra("page"));
        // replace runs on every onCreate, including recreation, so any fragment already in the
        // content frame is swapped for a new one.
        transaction.replace(R.id.contentFrame, fragment);
        transaction.commit();
    }

    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom);
    }

    /**
     * Callers should build the intent here so that the extra key matches the one onCreate reads.
     */
    public static Intent newIntent(Context context, String page)
    {
        Intent intent = new Intent(context, PauseMembershipActivity.class);
        intent.putExtra("page", page);
        return intent;
    }
}
