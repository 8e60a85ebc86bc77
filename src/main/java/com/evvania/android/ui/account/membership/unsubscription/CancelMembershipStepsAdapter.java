/*
 * Pages through a two-step cancellation flow: position 0 yields a new step-one fragment and any
 * other position a new step-three fragment, while setPrimaryItem records which fragment is showing
 * so getCurrentFragment can return it.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class CancelMembershipStepsAdapter extends FragmentStatePagerAdapter
{
	/**
	 * Null until the pager first calls setPrimaryItem.
	 */
	private Fragment currentFragment;

	public CancelMembershipStepsAdapter(FragmentManager fm)
	{
		super(fm);
	}

	@Override
	public Fragment getItem(int i)
	{
		if (i == 0)
		{
			return new CancelMembershipStepOneFragment();
		}
		else
		{
			return new CancelMembershipStepThreeFragment();
		}
	}

	@Override
	public int getCount()
	{
		// Fixed at two, so getItem's else branch serves position 1.
		return 2;
	}

	public Fragment getCurrentFragment()
	{
		return currentFragment;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		if (getCurrentFragment() != object)
		{
			currentFragment = ((Fragment) object);
		}
		super.setPrimaryItem(container, position, object);
	}
}
