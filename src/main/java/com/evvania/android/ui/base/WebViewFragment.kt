/*
 * Shows one web page in a fragment, carries the app's login session into it and routes navigation
 * and downloads back to Android. newInstance puts the URL in the arguments, and onCreate injects
 * dependencies and reads it back. onViewCreated copies cookies from the injected java.net
 * CookieManager into the WebView's cookie store before setupWebView calls loadUrl, so the first
 * request already carries them. The WebView client keeps web links inside the view and hands
 * mailto and tel links to other apps. The chrome client hides the progress bar when loading
 * completes, and files the page offers are queued with the system DownloadManager.
 */
package com.evvania.android.ui.base

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.evvania.android.databinding.FragmentWebviewBinding
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.EvvaNia
import com.microsoft.clarity.Clarity
import java.net.CookieManager
import javax.inject.Inject

class WebViewFragment : Fragment() {
    @Inject lateinit var repositoryFactory: RepositoryFactory
    @Inject lateinit var cookieManager: CookieManager
    /**
     * Set once progress reaches 100 and cleared whenever it drops below 100, so the reveal block
     * runs once per page load.
     */
    private var pageLoaded = false
    private var _binding: FragmentWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var pageUrl: String

    /**
     * The download runs as a separate request, so the WebView's cookie for that URL is added as a
     * header to keep it in the same session. The file name is guessed from the URL,
     * Content-Disposition and MIME type.
     */
    private val returnLabelDownloadListener = DownloadListener { url, _, contentDisposition, mimetype, _ ->
        val request = DownloadManager.Request(Uri.parse(url))
        request.addRequestHeader("cookie", android.webkit.CookieManager.getInstance().getCookie(url))
        request.allowScanningByMediaScanner()
        request.setMimeType(mimetype)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype))
        (requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        // A missing argument gives an empty string, not an exception.
        pageUrl = requireArguments().getString("url", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupWebView, because that method starts the page load.
        setupCookieManager(cookieManager)
        setupWebView(pageUrl)
        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        binding.webView.apply { Clarity.maskView(this) }
    }

    // Copies the app's session cookies into the WebView cookie store
    private fun setupCookieManager(cookieManager: CookieManager) {
        val cookieStore = cookieManager.cookieStore
        val domain = "https://www.shop.example/"

        for (cookie in cookieStore.cookies) {
            // Each cookie is rebuilt as a Set-Cookie style string, e.g. name sid, value 42 and
            // domain d become "sid=42; domain=d", and every cookie is set against the same fixed
            // URL.
            val cookieString = cookie.name + "=" + cookie.value + "; domain=" + cookie.domain
            android.webkit.CookieManager.getInstance().setCookie(domain, cookieString)
        }

        // Writes the cookie changes to persistent storage.
        android.webkit.CookieManager.getInstance().flush()
    }

    private fun setupWebView(url: String) {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            // handleUrl always returns true, so the WebView never navigates by itself; valid URLs
            // are reloaded through loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String) = handleUrl(url)

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                // The request is not blocked; it only triggers the app-side logout and then
                // proceeds normally.
                if (url.contains("/auth/logout")) {
                    logoutCustomer()
                }

                return super.shouldInterceptRequest(view, request)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // This callback can arrive after the view is destroyed, when reading binding would
                // throw.
                if (newProgress == 100 && this@WebViewFragment.view != null && !pageLoaded) {
                    pageLoaded = true
                    binding.progressBar.visibility = View.GONE
                    binding.webView.animate().alpha(1f).setDuration(
                        resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                    )
                }

                // For example, progress 30 clears the flag, 100 reveals the page, and a later
                // navigation at 10 clears it again so its 100 runs the block once more.
                if (newProgress < 100) pageLoaded = false
            }
        }

        binding.webView.setDownloadListener(returnLabelDownloadListener)
        binding.webView.loadUrl(url)
        binding.webView.requestFocus()
        // Consumes only the back key's ACTION_DOWN and returns false for everything else, so the
        // WebView still receives all other keys.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    requireActivity().finish()
                }

                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }

    private fun logoutCustomer() {
        val activity = activity

        // Hosts other than BaseActivity get no logout.
        if (activity is BaseActivity) {
            activity.logoutCustomer()
        }
    }

    private fun handleUrl(url: String): Boolean {
        // If the view is gone, even a valid http URL fails both scheme checks below and ends by
        // finishing the activity.
        if (URLUtil.isValidUrl(url) && _binding != null) {
            binding.webView.loadUrl(url)
        } else if (url.startsWith("mailto:")) {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
        } else if (url.startsWith("tel:")) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
        } else {
            // Any other scheme, such as a custom app scheme, closes the host activity.
            finishParentActivity()
        }

        return true
    }

    private fun finishParentActivity() {
        // The activity is null once the fragment is detached, and requireActivity would throw.
        if (activity == null) return
        requireActivity().finish()
    }

    companion object {
        fun newInstance(url: String): WebViewFragment {
            val webViewFragment = WebViewFragment()

            Bundle().apply {
                putString("url", url)
                webViewFragment.arguments = this
            }

            return webViewFragment
        }
    }
}
