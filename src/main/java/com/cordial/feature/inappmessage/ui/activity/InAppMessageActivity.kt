/*
 * Parses the message JSON from the intent and loads its HTML into the web view. Once the parent
 * has been laid out, it sizes the card from the margin percents. When the activity finishes, by a
 * tap on the parent or otherwise, onDestroy asks the display use case for the next cached message.
 */
package com.cordial.feature.inappmessage.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.cordial.api.CordialApiConfiguration
import com.cordial.cordialsdk.databinding.ActivityInAppMessageBinding
import com.cordial.feature.inappmessage.model.InAppMessageData
import com.cordial.util.ActivityUtils
import cordial.inappmessage.layout.ApplyMessageLayoutAction

/**
 * Shows one in-app message as a card over the app; a tap outside the card closes it, and the next
 * cached message follows.
 */
class InAppMessageActivity : AppCompatActivity() {

    /** The views of the activity. */
    lateinit var a: ActivityInAppMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        a = ActivityInAppMessageBinding.inflate(layoutInflater)
        setContentView(a.root)
        ActivityUtils.setStatusBarTransparent(this)

        val data = Gson().fromJson(intent.getStringExtra(EXTRA_MESSAGE), InAppMessageData::class.java)
        a.wvInAppMessage.loadDataWithBaseURL(null, data.html, "text/html", "utf-8", null)
        a.vgInAppParent.setOnClickListener { finish() }
        // post waits until after layout, when the parent's height is known; before layout it reads
        // 0.
        a.vgInAppParent.post {
            // The height left after the top and bottom margin percents: a 2,000 px parent with top
            // 10 and bottom 15 gives 2000 × 75 / 100.0 = 1,500.0.
            val cardHeight = a.vgInAppParent.height * (100 - data.margin.top - data.margin.bottom) / 100.0
            ApplyMessageLayoutAction(this, data, cardHeight).invoke()
        }
    }

    fun setCardViewElevation(binding: ActivityInAppMessageBinding, elevation: Float) {
        binding.cvInAppMessage.cardElevation = elevation
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change, so a
        // rotation does not pull the next message.
        if (isFinishing) {
            CordialApiConfiguration.getInstance().injection?.inAppMessageDisplayUseCase
                ?.fetchInAppMessageFromCache()
        }
    }

    companion object {
        const val EXTRA_MESSAGE = "IN_APP_MESSAGE"
    }
}
