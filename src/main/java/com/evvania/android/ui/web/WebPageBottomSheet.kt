/*
 * Shows a web page in a bottom sheet. show() packs the page into the fragment arguments, and
 * onViewCreated injects dependencies, reads the page back and builds a WebPageViewModel. Four
 * LiveData observers then drive the title, the WebView content, the progress indicator and an
 * error snackbar. The binding exists only between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.data.web.WebPage
import com.evvania.android.databinding.BottomSheetWebPageBinding
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * Bottom sheet for static and remote web pages
 */
class WebPageBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetWebPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: WebPageViewModel

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    companion object {
        fun show(activity: FragmentActivity, page: WebPage) {
            val sheet = WebPageBottomSheet()

            val bundle = Bundle()
            // This key must match the one read back in onViewCreated.
            bundle.putParcelable("page", page)
            sheet.arguments = bundle

            sheet.show(activity.supportFragmentManager, WebPageBottomSheet::class.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetWebPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // The non-null assertion throws if the sheet has no "page" argument of the kind show()
        // supplies.
        val page = requireArguments().getParcelable<WebPage>("page")!!
        setupViewModel(page)
    }

    private fun setupViewModel(page: WebPage) {
        // The provider reuses a view model already stored for this fragment, so the factory, and
        // with it the page, is used only the first time.
        viewModel = ViewModelProvider(
            this,
            WebPageViewModel.WebPageViewModelFactory(repositoryFactory, page)
        ).get(WebPageViewModel::class.java)

        observeTitle()
        observeHtmlContent()
        observeLoading()
        observeErrorMessage()
    }

    private fun observeTitle() {
        viewModel.title.observe(this) { binding.titleTextView.text = it }
    }

    private fun observeLoading() {
        // The view model reports loading while the HTML content is null or empty, so the indicator
        // stays up until non-empty content arrives.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.progressIndicator.show()
            } else {
                binding.progressIndicator.hide()
            }
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(this) {

            val themeColor = ColorUtils.themeColor(requireActivity(), R.attr.colorError)
            // The tint comes from the theme's colorError attribute, and the explicit 4000 ms
            // duration replaces the LENGTH_LONG passed to make.
            Snackbar.make(binding.contentLayout, it, Snackbar.LENGTH_LONG)
                .setBackgroundTint(themeColor)
                .setDuration(4000)
                .show()
        }
    }

    /**
     * Observe content for the layout
     */
    private fun observeHtmlContent() {
        viewModel.htmlContent.observe(this) { displayContent(it) }
    }

    /**
     * Fill the WebView with the given HTML to display content
     */
    private fun displayContent(content: String) {
        binding.webView.settings.defaultFontSize = 14
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        // Color 0 is fully transparent, so the sheet's own background shows behind the page.
        binding.webView.setBackgroundColor(0)
        // With a null base URL the document loads as about:blank, so relative links in the content
        // have nothing to resolve against.
        binding.webView.loadDataWithBaseURL(
            null,
            StringUtils.getDataHtmlFormatted(context, content),
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
    }
}
