/*
 * Shows a URL inside a WebViewFragment. Callers build the intent with newIntent, passing the URL
 * and a fullscreen flag. onCreate reads both extras, shows or hides the app bar, and adds the
 * fragment under the tag "fragment" only when none already exists.
 */
package com.evvania.android.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity;
import com.evvania.android.ui.base.WebViewFragment;
import com.evvania.android.util.activity.ActivityExtensionsKt;

public class WebviewFallbackActivity extends BaseActivity {

    View appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_fallback);
        ButterKnife.bind(this);

        // A missing fullscreen extra defaults to false, so the app bar is shown.
        String mobileWebUrl = getIntent().getStringExtra("extra.url");
        boolean fullscreen = getIntent().getBooleanExtra("fullscreen", false);

        setupAppBar(mobileWebUrl, fullscreen);
        // After recreation the tagged fragment is restored by the fragment manager, so this check
        // prevents adding a second web view.
        if (getSupportFragmentManager().findFragmentByTag("fragment") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, WebViewFragment.Companion.newInstance(mobileWebUrl), "fragment");
            transaction.commit();
        }
    }

    private void setupAppBar(String url, boolean fullscreen) {
        // Fullscreen hides the app bar entirely. Otherwise the toolbar shows a close icon, the app
        // name as title and the URL as subtitle.
        if (fullscreen) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
            // toolbar is not declared here; it comes from BaseActivity.
            ActivityExtensionsKt.setupToolbar(this, toolbar, "", R.drawable.ic_close);
            ActivityExtensionsKt.setupTitle(this, getString(R.string.app_name));
            getSupportActionBar().setSubtitle(url);
        }
    }

    public static Intent newIntent(Context context, String url, boolean fullscreen) {
        Intent intent = new Intent(context, WebviewFallbackActivity.class);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("extra.url", url);
        intent.putExtra("fullscreen", fullscreen);
        return intent;
    }
}
