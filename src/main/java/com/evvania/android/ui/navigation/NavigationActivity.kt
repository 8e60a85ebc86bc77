/*
 * Base activity for screens that have a toolbar and a bottom navigation bar. Subclasses supply the
 * title and the selected menu id. After onCreate, onPostCreate sets up the toolbar and the bar, so
 * the subclass must have set its content view by then. A tap on a bar item is tracked, then routed
 * through ScreenRouter to another activity. The shopping bag badge follows the cart quantity from
 * CustomerManager on start and on cart updates. Entering and finishing both use a fade transition.
 */
package com.evvania.android.ui.navigation

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.ui.shop.ShopActivity
import com.evvania.android.util.TextFormatUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class NavigationActivity : BaseActivity() {

    abstract fun getScreenTitle(): String
    abstract fun getSelectedMenuItemId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    /**
     * This runs after the subclass's onCreate, so the toolbar and bottom_navigation views exist.
     * The bar selection is applied again in setupBottomNavigation after the menu is inflated.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupScreenTitle(getScreenTitle())
        setupSelectedMenuItem(getSelectedMenuItemId())
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        val bottomNavigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
        // The menu is cleared first so that inflating it does not add items on top of existing
        // ones.
        bottomNavigation.menu.clear()
        // The standard menu is used only when the customer is neither elite nor ex-elite. For
        // example, an ex-elite customer gets the elite menu.
        bottomNavigation.inflateMenu(if (!CustomerManager.getInstance().isElite && !CustomerManager.getInstance().isExElite) R.menu.navigation_menu else R.menu.navigation_menu_elite)
        // The selection is set before the listener is attached, so setup triggers no navigation.
        bottomNavigation.selectedItemId = getSelectedMenuItemId()
        // Tapping the item that is already selected returns true and does nothing else. Any other
        // tap navigates and returns false, so this bar's highlight does not move.
        bottomNavigation.setOnItemSelectedListener { item: MenuItem ->
            if (bottomNavigation.selectedItemId == item.itemId) return@setOnItemSelectedListener true
            trackNavigationItemClick("bottom_bar", item.itemId)
            val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
            val screen = NavigationUtils.screen(item.itemId)
            val screenRouter = ScreenRouter(accessValidator)
            screenRouter.navigateToScreen(this, screen)
            // ShopActivity is not finished, so it stays on the back stack. Every other navigation
            // screen closes itself after opening the next one.
            if (!isDefaultActivity(this)) finish()
            false
        }
        updateShoppingBagBottomNavigationBadge(CustomerManager.getInstance().cartQuantity)
    }

    fun updateShoppingBagBottomNavigationBadge(quantity: Int) {
        val bottomNavigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
        val badge = bottomNavigation.getOrCreateBadge(R.id.navShoppingBag)
        // The badge is hidden for zero or negative quantities, but its number is set either way.
        badge.isVisible = quantity > 0
        badge.number = quantity
    }

    /**
     * For You, Categories and unknown ids send an empty permalink. Unknown ids also send an empty
     * label.
     */
    private fun trackNavigationItemClick(source: String, menuItemId: Int) {
        var permalink = ""
        val label: String = when (menuItemId) {
            R.id.navForYou -> "for you"
            R.id.navWishlist -> {
                permalink = AnalyticsScreen.wishlist().permalink
                "wishlist"
            }
            R.id.navCategories -> "categories"
            R.id.navShoppingBag -> {
                permalink = AnalyticsScreen.cart().permalink
                "cart"
            }
            R.id.navEliteBox -> {
                permalink = AnalyticsScreen.eliteBoxDashboard().permalink
                "elite"
            }
            R.id.navAccount -> {
                permalink = AnalyticsScreen.accountSettings().permalink
                "account"
            }
            else -> ""
        }
        AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.NavigationMenuLinkClick(source, permalink, label))
    }

    private fun isDefaultActivity(activity: Activity) = activity is ShopActivity

    /**
     * Refreshes the badge because the cart may have changed while another screen was in front.
     */
    override fun onStart() {
        super.onStart()
        updateShoppingBagBottomNavigationBadge(CustomerManager.getInstance().cartQuantity)
    }

    override fun onCartUpdate(quantity: Int) {
        super.onCartUpdate(quantity)
        updateShoppingBagBottomNavigationBadge(quantity)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    private fun setupScreenTitle(title: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null)
            supportActionBar!!.title = TextFormatUtils.getSpannableTitle(title)
    }

    private fun setupSelectedMenuItem(menuItemId: Int) {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView?.selectedItemId = menuItemId
    }
}
