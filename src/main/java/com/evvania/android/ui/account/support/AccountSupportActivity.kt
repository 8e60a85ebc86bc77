/*
 * Support screen offering email and phone contact. onCreate inflates the layout, sets the titled
 * toolbar and wires both buttons, and each resume records a support screen view for analytics.
 * Each click builds a new router around the customer held at click time and routes to its support
 * screen, so the access check sees the latest customer.
 */
package com.evvania.android.ui.account.support

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountSupportBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.activity.setupToolbar

class AccountSupportActivity : SecondaryActivity() {
    private lateinit var binding: ActivityAccountSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_account_support))
        setupEmailButton()
        setupPhoneButton()
    }

    /**
     * Tracking in onResume rather than onCreate counts a return from the email or phone screen as
     * another view.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.support())
    }

    private fun setupEmailButton() {
        binding.emailButton.setOnClickListener {
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, Screen.accountSupportEmail())
        }
    }

    private fun setupPhoneButton() {
        binding.phoneButton.setOnClickListener {
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, Screen.accountSupportPhone())
        }
    }
}
