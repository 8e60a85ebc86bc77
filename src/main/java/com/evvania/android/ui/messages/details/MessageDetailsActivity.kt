/*
 * Shows one inbox message as HTML in a WebView and sends taps on shop links back to the view model
 * for navigation. onCreate inflates the layout and injects the repository. It then builds the view
 * model with the message id from the intent, using an empty string when the extra is absent, and
 * subscribes to its four LiveData streams. Content from the message stream is rendered by
 * setupContent. Links matching the deep-link prefix go to handleDeepLink, and the screen that
 * comes back through nextScreen is opened with ScreenRouter. Injection must run before
 * setupViewModel, because the factory reads repository.
 */
package com.evvania.android.ui.messages.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.databinding.ActivityMessageDetailsBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.StringUtils
import com.evvania.android.util.activity.setupToolbar
import com.cordial.util.ScreenUtils
import javax.inject.Inject

class MessageDetailsActivity : SecondaryActivity() {

    /**
     * Filled by the injection call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: RepositoryFactory

    private lateinit var viewModel: MessageDetailsViewModel
    private lateinit var binding: ActivityMessageDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMessageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as EvvaNia).getAppComponent().inject(this)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_message_details))
        setupViewModel(intent.getStringExtra(MESSAGE_ID) ?: "")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.messageDetails())
    }

    private fun setupViewModel(messageId: String) {
        val factory = MessageDetailsViewModel.MessageDetailsViewModelFactory(
            messageId,
            repository,
            CustomerManager.getInstance()
        )

        // The provider keeps one instance per activity across configuration changes, so the
        // factory, and with it the load in the view model's init, runs only the first time.
        viewModel = ViewModelProvider(this, factory).get(MessageDetailsViewModel::class.java)

        // Each observer is bound to this activity's lifecycle, so callbacks arrive only while it
        // is started and stop when it is destroyed.
        observeLoadingState()
        observeMessage()
        observeNextScreen()
        observeErrorMessage()
    }

    private fun observeLoadingState() {
        viewModel.loading.observe(this) { loading: Boolean? ->
            binding.progressBar.visibility = if (loading!!) View.VISIBLE else View.GONE
        }
    }

    private fun observeMessage() {
        viewModel.message.observe(this) { message: InboxMessage? ->
            if (message != null) {
                setupContent(message.content)
            }
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) { screen: Screen<*>? ->
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(this, screen!!)
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) { errorMessage: String? ->
            showDialog(getString(R.string.error), errorMessage)
        }
    }

    private fun setupContent(content: String?) {
        // isEmpty is true for both null and an empty string; either case hides the WebView and
        // skips all setup.
        if (TextUtils.isEmpty(content)) {
            binding.webView.visibility = View.GONE
            return
        }

        binding.webView.visibility = View.VISIBLE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // The scale is derived from the device screen width so the formatted page fits the screen
        // on first display.
        var initialScale = ScreenUtils.getInitialScaleByWidth(this, ScreenUtils.getScreenWidth(this))
        binding.webView.setInitialScale(initialScale)
        binding.webView.webChromeClient = WebChromeClient()

        // The raw resource folder is used as the base so relative references inside the formatted
        // HTML resolve to resources bundled with the app.
        binding.webView.loadDataWithBaseURL("file:///android_res/raw/", StringUtils.getInboxHtmlFormatted(content), "text/html", "utf-8", null)

        // Returning true stops the WebView from loading the URL; returning false lets it load the
        // page itself. For example, a tapped URL starting with the prefix goes to handleDeepLink
        // and the message stays on screen, while any other URL opens inside the WebView.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith(BASE_DEEP_LINK)) {
                    viewModel.handleDeepLink(url)
                }

                return url.startsWith(BASE_DEEP_LINK)
            }
        }
    }

    companion object {
        private const val MESSAGE_ID = "messageId"
        private const val BASE_DEEP_LINK = "https://www.shop.example/"

        /**
         * Stores the id under the same key that onCreate reads back.
         */
        fun newIntent(context: Context, messageId: String): Intent {
            val intent = Intent(context, MessageDetailsActivity::class.java)
            intent.putExtra(MESSAGE_ID, messageId)
            return intent
        }
    }
}
