/*
 * Hosts the "buy it again" screen, which shows the product list for one Placement. newIntent
 * stores the placement under the "placement" extra, and onCreate reads it back under the same key.
 * onCreate then sets up the toolbar and puts a BuyAgainFragment built from that placement into
 * contentLayout. The options menu adds the shop menu, whose cart action opens the cart screen.
 */
package com.evvania.android.ui.order.buyagain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.ActivityBuyAgianBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.activity.setupToolbar

class BuyAgainActivity : SecondaryActivity() {
    companion object {

        fun newIntent(context: Context, placement: Placement): Intent {
            val intent = Intent(context, BuyAgainActivity::class.java)
            intent.putExtra("placement", placement)
            return intent
        }
    }

    private lateinit var placement: Placement

    private lateinit var binding: ActivityBuyAgianBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBuyAgianBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_buy_it_again))

        // If the extra is missing, onCreate returns here, so the toolbar is shown but no fragment
        // is added.
        placement = intent.getParcelableExtra("placement") ?: return

        // Using replace swaps out any fragment already in contentLayout instead of stacking a
        // second one. commitAllowingStateLoss does not throw when the state is already saved, but
        // in that case the change can be lost.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.contentLayout,
                BuyAgainFragment.newInstance(placement),
                BuyAgainFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop, menu)
        val cartItem = menu.findItem(R.id.action_cart)
        val actionView = cartItem.actionView
        // The listener is set on the action view because a custom action view takes the clicks
        // itself. Clicks on it do not reach onOptionsItemSelected.
        actionView?.setOnClickListener {
            // The router is built on each click, so access is checked against the customer who is
            // current at tap time.
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, Screen.cart())
        }
        return super.onCreateOptionsMenu(menu)
    }
}
