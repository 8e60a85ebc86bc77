/*
 * Static screen explaining how VIP works: onCreate injects dependencies, inflates the view
 * binding, sets the toolbar title, loads a remote banner image with Glide and reports the screen
 * view to analytics.
 */
package com.evvania.android.ui.account.membership.vip.how_it_works

import android.os.Bundle
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityVipHowItWorksBinding
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.bumptech.glide.Glide

class VIPHowItWorksActivity : SecondaryActivity() {
    private lateinit var binding: ActivityVipHowItWorksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as EvvaNia).appComponent.inject(this)

        binding = ActivityVipHowItWorksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar is found by id in the content view, so setContentView must run first or
        // findViewById returns null.
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_activity_vip_how_it_works))

        // Glide ties this request to the activity's lifecycle, so the load is dropped if the
        // activity is destroyed first.
        Glide.with(this)
            .load("https://www.shop.example/assets/images/account/upgrade_to_vip_small.png")
            .into(binding.imageView)

        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.vipHowItWorks())
    }
}
