/*
 * Shows one inbox message's HTML body in a WebView. The caller builds the launch intent with
 * newIntent, and onCreate reads the id back and hands it to setupViewModel. That method starts
 * loading the details, attaches the loading, details and error observers, and then marks the
 * message read. When details arrive, setupContent renders the HTML and the toolbar title becomes
 * the message title. After the page finishes loading, its script calls resize through the
 * "Content" bridge so the WebView height follows the rendered body, and tapped links are handed to
 * other apps.
 */
package com.evvania.android.ui.messages

import android.annotation.SuppressLint
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar
import javax.inject.Inject

class MessageDetailsActivity : SecondaryActivity() {

    @Inject lateinit var repository: CustomerRepository

    private lateinit var viewModel: MessagesViewModel

    companion object {
        /**
         * The "messageId" key must match the one read in onCreate; if either side changes alone,
         * the screen gets no id and loads nothing.
         */
        fun newIntent(context: Context, messageId: String): Intent {
            return Intent(context, MessageDetailsActivity::class.java).apply {
                putExtra("messageId", messageId)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_details)
        (application as EvvaNia).appComponent.inject(this)

        // This generic title is only shown until observeMessageDetails replaces it with the
        // message title.
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_message_details))

        // Without the extra, onCreate stops here, so nothing is loaded, no observers are attached
        // and the message is not marked read.
        val messageId = intent.getStringExtra("messageId") ?: return

        setupViewModel(messageId)
    }

    private fun setupViewModel(messageId: String) {
        val customerManager = CustomerManager.getInstance()
        val factory = MessagesViewModel.MessagesViewModelFactory(repository, customerManager)
        viewModel = ViewModelProvider(this, factory).get(MessagesViewModel::class.java)
        // The load starts before the observers attach, and LiveData hands its latest value to an
        // observer that attaches later, so a fast response to loading or messageDetails still
        // reaches the screen.
        viewModel.loadMessageDetails(messageId)

        observeLoadingState()
        observeMessageDetails()
        observeErrorMessage()

        // The message is marked read as soon as the screen opens, whatever the load later returns.
        customerManager.markMessageAsRead(messageId)
    }

    private fun observeLoadingState() {
        viewModel.loading.observe(this, Observer { loading ->
            findViewById<ProgressBar>(R.id.progressBar).visibility = if (loading) View.VISIBLE else View.GONE
        })
    }

    private fun observeMessageDetails() {
        viewModel.messageDetails.observe(this, Observer { messageDetails ->
            messageDetails?.let {
                setupContent(it.content)
                setupToolbar(findViewById<Toolbar>(R.id.toolbar), it.title)
            }
        })
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this, Observer { error ->
            showDialog(getString(R.string.error), error)
        })
    }

    @SuppressLint("JavascriptInterface")
    private fun setupContent(content: String?) {
        // For a null or empty body, the WebView is only hidden; JavaScript and the bridge are
        // never set up.
        if (content.isNullOrEmpty()) {
            findViewById<WebView>(R.id.webView).visibility = View.GONE
            return
        }

        findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        // Registers this activity under the name "Content", so page script can reach resize, which
        // is its method marked @JavascriptInterface.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(this, "Content")
        // Relative references inside the message HTML resolve against the app's raw resources
        // folder.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL("file:///android_res/raw/", content, "text/html", "utf-8", null)
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Ask the page to report its rendered height back through resize()
                findViewById<WebView>(R.id.webView).loadUrl("javascript:Content.resize(document.body.getBoundingClientRect().height)")
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links inside the message open outside the WebView
                try {
                    // The ACTION_VIEW intent is started together with its parent stack as built by
                    // TaskStackBuilder.
                    TaskStackBuilder.create(this@MessageDetailsActivity)
                        .addNextIntentWithParentStack(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        .startActivities()
                } catch (ignored: ActivityNotFoundException) {
                    // No installed app can open this link.
                }
                // Returning true keeps the WebView on the message for every URL, including links
                // no app could open.
                return true
            }
        }
    }

    @JavascriptInterface
    fun resize(height: Int) {
        // WebView calls bridge methods on a background thread, so the height change is posted to
        // the UI thread.
        runOnUiThread {
            findViewById<WebView>(R.id.webView).layoutParams.height = height
        }
    }
}
