/*
 * Supplies a two-page pager: a featured-content page at position 0 and a main-navigation page at
 * position 1, each built new whenever the pager asks for it. Page titles come from string
 * resources read through the app-wide context.
 */
package com.evvania.android.ui.home.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvania.android.R;
import com.evvania.android.managers.AppManager;
import com.evvania.android.ui.home.HomePageFeaturedContentFragment;
import com.evvania.android.ui.home.HomePageMainNavigationFragment;

public class HomePageTabsAdapter extends FragmentStatePagerAdapter {

    public HomePageTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Any position other than 0, including out-of-range ones, falls through to the navigation
        // page, which matches the default branch in getPageTitle.
        switch (i) {
            case 0:
                return new HomePageFeaturedContentFragment();

            case 1:
            default:
                return new HomePageMainNavigationFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return AppManager.getContext().getString(R.string.homepage_discover_tab);
            case 1:
            default:
                return AppManager.getContext().getString(R.string.homepage_browse_tab);
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases handled in getItem and getPageTitle.
        return 2;
    }
}
