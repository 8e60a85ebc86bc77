/*
 * Shows a web page passed in its intent, either inside a WebViewFragment or, for dynamic links, by
 * handing the URL to LandingActivity instead. newIntent stores the URL under a private extra key
 * that onCreate reads back. Analytics record the opened link once per fresh creation and the
 * screen on every resume.
 */
package com.evvania.android.deeplink

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.evvania.android.LandingActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.ui.base.WebViewFragment
import com.evvania.android.util.LinkUtils
import com.evvania.android.util.activity.setupToolbar

/**
 * Use this class to open a web view fragment.
 *
 * Use [companion object][Companion] method [newIntent] to build an intent.
 */
class WebViewActivity : BaseActivity() {
    companion object {
        private const val EXTRA_URL = "extra_url"

        /**
         * Build a new intent to open the webview fragment.
         * @param context
         * @param url Web page URL
         */
        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.app_name), R.drawable.ic_close)

        // Without a URL extra the method returns after the toolbar is set, leaving the content
        // area empty.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        if (LinkUtils.isDynamicLink(url)) {
            startScreenFromDynamicLink(url)
        } else if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.contentLayout, WebViewFragment.newInstance(url), "fragment")
                    .commitAllowingStateLoss()
            AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.WebViewLinkOpen(url))
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.webview())
    }

    /** Try to start a screen after clicking with a dynamic link. */
    private fun startScreenFromDynamicLink(url: String) {
        // The URL becomes the data of a LandingActivity intent, started together with any parent
        // activities declared for it; this activity is not finished here.
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(Intent(this, LandingActivity::class.java).apply {
                    data = Uri.parse(url)
                })
                .startActivities()
    }
}
