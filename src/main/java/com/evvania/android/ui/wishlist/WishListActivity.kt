/*
 * Hosts the wishlist screen: on creation it puts a WishListFragment into the content area, and
 * while resumed it reports the screen to analytics. It adds a share action to the toolbar only
 * when three customer and experiment checks pass. Building that menu may also schedule a one-time
 * onboarding tooltip. Tapping share builds a shared-wishlist link for the current customer and
 * routes to the share screen through a ScreenRouter.
 */
package com.evvania.android.ui.wishlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.data.social.ShareInfo
import com.evvania.android.databinding.ActivityWishlistBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.ui.navigation.NavigationActivity
import com.evvania.android.util.LinkUtils
import com.evvania.android.widget.tooltip.Tooltip

class WishListActivity : NavigationActivity() {

    private lateinit var binding: ActivityWishlistBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWishlistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on every onCreate, including recreation after a configuration change, so a new
        // fragment replaces any restored one under the class-name tag.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentLayout,
                WishListFragment(),
                WishListFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    public override fun onResume() {
        super.onResume()

        // Tracked in onResume rather than onCreate, so each return to the screen counts as a new
        // view.
        AnalyticsTracker.instance.trackScreen(AnalyticsScreen.wishlist())
    }

    override fun getScreenTitle() = getString(R.string.wishlist)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The share item is inflated only when the checks pass, so onOptionsItemSelected can only
        // receive action_share in that case.
        if (canDisplayShareMenuItem()) {
            displayWishlistOnboarding()
            menuInflater.inflate(R.menu.wishlist, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                tapShareMenuItem()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun displayWishlistOnboarding() {
        // Onboarding is marked complete as soon as the tooltip is scheduled, not when it appears.
        // The 1500 ms delay runs on contentLayout's message queue.
        if (!CustomerManager.getInstance().displayWishlistShareOnboarding()) return

        binding.contentLayout.postDelayed({
            Tooltip.display(this, binding.tooltipAnchorView)
        }, 1500)
        CustomerManager.getInstance().completeWishlistShareOnboarding()
    }

    /**
     * Verifies if we can display the share menu item.
     * The WishlistShare experiment must be active, the customer logged in and the wishlist non-empty.
     */
    private fun canDisplayShareMenuItem(): Boolean {
        val experiment = ExperimentManager.instance.isActive(Experiment.WishlistShare)
        val customerIsLoggedIn = CustomerManager.getInstance().isLoggedIn()
        val wishlistIsNotEmpty = CustomerManager.getInstance().wishlist().isNotEmpty()
        return experiment && customerIsLoggedIn && wishlistIsNotEmpty
    }

    /**
     * Tap the share menu item
     */
    private fun tapShareMenuItem() {
        // A fresh router and validator are built on each tap, so the current customer at tap time
        // is checked.
        val customerId = CustomerManager.getInstance().id
        val link = LinkUtils.sharedWishlist(customerId)
        val shareInfo = ShareInfo(link = link)
        val screen = Screen.share(shareInfo)
        val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
        val screenRouter = ScreenRouter(accessValidator)

        screenRouter.navigateToScreen(this, screen)

        AnalyticsTracker.instance.trackEvent(FirebaseEvent.ShareWishlist)
    }

    override fun getSelectedMenuItemId() = R.id.navWishlist
}
