/*
 * Entry screen that works out the incoming deeplink and routes the user from it. Dependencies are
 * injected first. The activity then asks Firebase Dynamic Links for a link. On success or failure
 * it calls setup with the resolved string. setup builds the view model, hands the deeplink to the
 * coupon manager and saves it in AppManager. The view model's nextScreen emission starts the main
 * task and navigates. Fade transitions are applied both on entering and on finishing.
 */
package com.evvania.android

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.DeeplinkViewModel
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.CouponManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.consumed
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject

class LandingActivity : BaseActivity() {

    private lateinit var viewModel: DeeplinkViewModel
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        (application as EvvaNia).appComponent.inject(this)
        setupInitialConfig()
        setContentView(R.layout.activity_landing)
        interceptDynamicLink()
    }

    private fun interceptDynamicLink() {
        // The intent's data string is the fallback, and it is empty when the intent carries no
        // data.
        var deeplink = intent.dataString ?: ""
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { dynamicLink ->
                // An already consumed dynamic link leads to no deeplink at all
                deeplink = if (dynamicLink?.consumed(this) == true) {
                    ""
                } else {
                    // A null dynamic link, or one without a link, keeps the intent data string.
                    dynamicLink?.link?.toString() ?: deeplink
                }
                setup(deeplink)
            }
            .addOnFailureListener { setup(deeplink) }
    }

    private fun setup(deeplink: String) {
        setupViewModel(deeplink)
        CouponManager.getInstance(applicationContext)
            .manageAnyExistingCouponInDeeplink(repositoryFactory.cartRepository, deeplink)
        AppManager.saveDeeplink(deeplink)
    }

    private fun setupViewModel(deeplink: String) {
        val customerManager = CustomerManager.getInstance()
        val analyticsTracker = AnalyticsTracker.getInstance()
        val deeplinkViewModelFactory =
            DeeplinkViewModel.DeeplinkViewModelFactory(
                repositoryFactory,
                deeplink,
                customerManager,
                analyticsTracker
            )
        viewModel = ViewModelProvider(this, deeplinkViewModelFactory)
            .get(DeeplinkViewModel::class.java)
        observeNextScreen()
    }

    private fun observeNextScreen() {
        // Each emission navigates twice in a row, first to the shop screen and then to the emitted
        // screen. Each navigation uses a validator built from the current customer.
        viewModel.nextScreen.observe(this) { nextScreen: Screen<*> ->
            startAppMainTask()

            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, Screen.shop())
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(this, nextScreen)

        }
    }

    override fun finish() {
        super.finish()
        // Applies the same fade pair on exit as onCreate does on entry.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

}
