/*
 * Hosts the wishlist screen: the activity inflates the drawer container layout and puts a
 * WishlistFragment into its container on first creation. It then marks the wishlist item in the
 * navigation menu, sets the title, and adds the wishlist menu to the options menu.
 */
package com.evvania.android.ui.wishlist;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.NavigationActivity;

public class WishlistActivity extends NavigationActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_container);
        ButterKnife.bind(this);
        // Only on a fresh start, because after recreation the fragment manager restores the saved
        // fragment and adding another would stack a duplicate.
        if (savedInstanceState == null)
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, new WishlistFragment(), "fragment");
            ft.commit();
        }
        checkNavigationMenuItem(R.id.wishlist);
        setTitleBar(getString(R.string.wishlist));
        getWindow().setSharedElementsUseOverlay(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.wishlist, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
