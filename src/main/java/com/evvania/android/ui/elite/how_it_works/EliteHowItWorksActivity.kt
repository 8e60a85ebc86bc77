/*
 * Shows a secondary screen with a titled toolbar and three step images fetched from remote URLs.
 * In `onCreate`, the activity injects its dependencies, inflates the view binding and sets it as
 * the content view. It then configures the toolbar and starts one Glide request per step image
 * view.
 */
package com.evvania.android.ui.elite.how_it_works

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.databinding.ActivityEliteHowItWorksBinding
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import com.bumptech.glide.Glide

class EliteHowItWorksActivity : SecondaryActivity() {

    private lateinit var binding: ActivityEliteHowItWorksBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as EvvaNia).appComponent.inject(this)

        // The binding is the content view, so the toolbar lookup and the image views below all
        // resolve inside this inflated layout.
        binding = ActivityEliteHowItWorksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This lookup has to come after `setContentView`, because before that the activity has no
        // view hierarchy to search.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.title_activity_elite_how_it_works))

        // `Glide.with(this)` ties each request to the activity lifecycle, so loads still in flight
        // are dropped when the screen is destroyed.
        Glide.with(this)
            .load("https://www.shop.example/assets/images/elite/get-styled.png")
            .into(binding.howItWorksStep1ImageView)

        Glide.with(this)
            .load("https://www.shop.example/assets/images/elite/try-at-home.png")
            .into(binding.howItWorksStep2ImageView)

        Glide.with(this)
            .load("https://www.shop.example/assets/images/elite/keep-what-you-love.png")
            .into(binding.howItWorksStep3ImageView)
    }
}
