/*
 * Opens a three-tab pager over the Elite box, style profile and list screens, starting on the tab
 * whose index arrives in the launch intent. The companion factories write that index (0, 1 or 2)
 * under one shared key, and onCreate reads it back before building the pager. TabsAdapter maps
 * each position to both its fragment and its tab title, so the two `when` blocks must stay in the
 * same order.
 */
package com.evvania.android.ui.elite.box

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evvania.android.R
import com.evvania.android.databinding.ActivityEliteBoxBinding
import com.evvania.android.managers.AppReviewManager
import com.evvania.android.ui.elite.personalize.EliteStyleProfileFragment
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.util.EvvaNia

class EliteBoxActivity : NavigationActivity() {

    private lateinit var binding: ActivityEliteBoxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityEliteBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to 0, so an intent built without these factories opens the
        // box tab.
        setupViewPager(intent.getIntExtra(KEY_INDEX, 0))

        AppReviewManager.getInstance().displayReviewPromptIfEligible(this)
    }

    override fun getScreenTitle() = getString(R.string.menu_elite_box)

    private fun setupViewPager(index: Int) = with(binding) {
        // The page count passed here is what getCount returns; positions 2 and above all resolve
        // to the list tab.
        viewPager.adapter = TabsAdapter(supportFragmentManager, applicationContext, 3)
        viewPager.pageMargin = viewPager.resources.getDimensionPixelSize(R.dimen.spacing_3xs)
        // With three pages, a limit of 3 keeps every page's fragment alive while the user switches
        // tabs, so none is rebuilt on return.
        viewPager.offscreenPageLimit = 3
        // This must follow setting the adapter, because the tabs are created from the adapter's
        // count and getPageTitle.
        tabLayout.setupWithViewPager(binding.viewPager)
        // Passing false jumps straight to the requested tab, with no scroll animation on launch.
        viewPager.setCurrentItem(index, false)
    }

    override fun getSelectedMenuItemId() = R.id.navEliteBox

    private class TabsAdapter(
        fm: FragmentManager,
        private val context: Context,
        private val numberOfPages: Int
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> EliteBoxFragment()
                1 -> EliteStyleProfileFragment()
                else -> EliteListFragment()
            }
        }

        override fun getCount(): Int = numberOfPages

        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> context.getString(R.string.elite_my_box)
                1 -> context.getString(R.string.elite_my_style)
                else -> context.getString(R.string.elite_list)
            }
        }
    }

    companion object {

        fun box(context: Context): Intent {
            val intent = Intent(context, EliteBoxActivity::class.java)
            intent.putExtra(KEY_INDEX, 0)
            return intent
        }

        fun styleProfile(context: Context): Intent {
            val intent = Intent(context, EliteBoxActivity::class.java)
            intent.putExtra(KEY_INDEX, 1)
            return intent
        }

        fun eliteList(context: Context): Intent {
            val intent = Intent(context, EliteBoxActivity::class.java)
            intent.putExtra(KEY_INDEX, 2)
            return intent
        }

        private const val KEY_INDEX = "index"
    }
}
