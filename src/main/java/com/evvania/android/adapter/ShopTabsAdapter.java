/*
 * Supplies one pager page per category. The category whose id matches the customer's showroom id
 * gets a ShowroomFragment, and every other category gets a CategoryFragment. Each category's name
 * serves as its tab title. The adapter also keeps the fragment the pager last made primary, so
 * callers can reach the visible page through getCurrentFragment.
 */
package com.evvania.android.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvania.android.managers.CustomerManager;
import com.evvania.android.ui.shop.category.CategoryFragment;
import com.evvania.android.ui.shop.category.DisplayableCategory;
import com.evvania.android.ui.shop.showroom.ShowroomFragment;

import java.util.List;

public class ShopTabsAdapter extends FragmentStatePagerAdapter {

    private List<DisplayableCategory> items;
    private Fragment currentFragment;


    public ShopTabsAdapter(FragmentManager fm, List<DisplayableCategory> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentStatePagerAdapter calls this when it has no
        // fragment for the position.
        DisplayableCategory category = items.get(position);
        if (category.getCategoryId() == CustomerManager.getInstance().getShowroomId()) {
            return new ShowroomFragment();
        }
        return CategoryFragment.newInstance(category);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stored before the superclass call. getCurrentFragment returns null until the pager first
        // sets a primary item.
        if (getCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
