/*
 * Shows one inbox message as HTML in a web view. onCreate reads the message id from the launch
 * intent, and the view model fetches the details. Observers then toggle the progress bar, render
 * the content and title, or show an error dialog. When the page finishes loading, a script reports
 * the body height back through resize so the web view fits its content.
 */
package com.evvania.android.ui.inbox;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.managers.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.util.EvvaNia;

import javax.inject.Inject;

public class MessageDetailsActivity extends SecondaryActivity {

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Inject CustomerRepository repository;

    private InboxMessagesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_details);
        ((EvvaNia) getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);

        // Parse params
        String id = getIntent().getStringExtra("messageId");
        setupViewModel(id);
        setupToolbarWithTitle(getString(R.string.title_activity_message_details));
    }

    private void setupViewModel(String id) {
        viewModel = ViewModelProviders.of(this).get(InboxMessagesViewModel.class);
        viewModel.init(repository);
        // The request starts before the observers are attached, but LiveData delivers its latest
        // value to an observer once it becomes active, so an early result is not lost.
        viewModel.loadMessageDetails(id);

        observeLoadingState();
        observeMessageDetails();
        observeErrorMessage();

        // Mark message as read
        CustomerManager.getInstance().markMessageAsRead(id);
    }

    protected void observeLoadingState() {
        viewModel.getLoadingStateLiveData().observe(this, loading ->
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE)
        );
    }

    protected void observeMessageDetails() {
        viewModel.getMessageDetailsLiveData().observe(this, message -> {
            setupContent(message.getContent());
            // The message's own title replaces the generic title set in onCreate.
            setupToolbarWithTitle(message.getTitle());
        });
    }

    protected void observeErrorMessage() {
        viewModel.getErrorMessage().observe(this, errorMessage ->
                showDialog(getString(R.string.error), errorMessage)
        );
    }

    private void setupContent(@Nullable String content) {
        // Null or empty content hides the web view instead of loading a blank page.
        if (TextUtils.isEmpty(content)) {
            webView.setVisibility(View.GONE);
            return;
        }

        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes this activity to page scripts under the name Content, which the script in
        // onPageFinished uses to call resize.
        webView.addJavascriptInterface(this, "Content");
        webView.loadDataWithBaseURL("file:///android_res/raw/", content, "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after loading so the body has its final height; the value comes back
                // through resize.
                MessageDetailsActivity.this.webView.loadUrl("javascript:Content.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the message opens in whichever installed app handles the
                // URL, and returning true keeps the web view from loading it itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No installed app can open this link.
                }
                return true;
            }
        });
    }

    /**
     * Page scripts call this off the UI thread, so the layout change is posted to the UI thread.
     */
    @JavascriptInterface public void resize(final int height) {
        runOnUiThread(() -> webView.getLayoutParams().height = height);
    }

    /**
     * Create intent for this activity
     *
     * @param context calling activity
     * @param message message which details will be shown
     */
    public static Intent newIntent(Context context, InboxMessage message) {
        // Only the id travels in the intent; the details are fetched again when the activity
        // starts.
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("messageId", message.getId());
        return intent;
    }
}
