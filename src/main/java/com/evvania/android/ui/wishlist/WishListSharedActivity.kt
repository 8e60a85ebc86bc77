/*
 * Shows a shared wishlist that a permalink identifies. newIntent stores the permalink as the
 * "permalink" extra, and onCreate reads it back and places a WishListFragment built from it into
 * contentLayout. onStart reports the screen with the same permalink, so onCreate must set the
 * field first.
 */
package com.evvania.android.ui.wishlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityWishlistSharedBinding
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.activity.setupToolbar

class WishListSharedActivity : SecondaryActivity() {
    companion object {
        fun newIntent(context: Context, permalink: String): Intent {
            return Intent(context, WishListSharedActivity::class.java).apply {
                putExtra("permalink", permalink)
            }
        }
    }

    private lateinit var binding: ActivityWishlistSharedBinding
    private lateinit var permalink: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistSharedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), "")

        // A missing extra becomes an empty string rather than null, so the lateinit field is
        // always set before onStart reads it.
        permalink = intent.getStringExtra("permalink") ?: ""

        // replace, not add, so a recreated activity swaps in a new fragment instead of stacking a
        // second one under the same tag.
        supportFragmentManager.beginTransaction()
                .replace(R.id.contentLayout, WishListFragment.newInstance(permalink), WishListFragment::class.java.simpleName)
                .commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.instance.trackScreen(AnalyticsScreen.wishlistShared(permalink))
    }
}
