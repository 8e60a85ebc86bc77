/*
 * Shows promo details. newIntent packs a title and description as extras, and onCreate shows the
 * title in a text view and the description as formatted HTML in a WebView. On Lollipop and later,
 * when scene transitions are possible, the container animates in with FabTransform, or with
 * MorphTransform when that setup returns false. Back and both dismiss buttons go through
 * finishActivity, and finish reports RESULT_OK to the caller.
 */
package com.evvania.android.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.util.AnimationUtils;
import com.evvania.android.util.StringUtils;
import com.evvania.android.util.transitions.FabTransform;
import com.evvania.android.util.transitions.MorphTransform;

public class PromoActivity extends AppCompatActivity {
    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.web_view_container) View webViewContainer;
    @BindView(R.id.title) TextView titleTextView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AnimationUtils.canMakeSceneTransition(getApplicationContext())) {
            // When FabTransform.setup returns false, MorphTransform animates the container using
            // white and the dialog corner radius.
            if (!FabTransform.setup(this, webViewContainer)) {
                MorphTransform.setup(this, webViewContainer,
                        ContextCompat.getColor(this, android.R.color.white),
                        getResources().getDimensionPixelSize(R.dimen.dialog_corners));
            }
        }

        // Requires an intent carrying extras, as newIntent builds. A missing or null value falls
        // back to an empty string.
        String promoTitle = getIntent().getExtras().getString("promo_title", "");
        String data = getIntent().getExtras().getString("promo_description", "");

        // Load promo details
        titleTextView.setText(promoTitle);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(14);
        settings.setDefaultTextEncodingName("utf-8");
        // The description is passed through StringUtils.getDataHtmlFormatted, then loaded as utf-8
        // HTML with no base URL.
        webView.loadDataWithBaseURL(null, StringUtils.getDataHtmlFormatted(this, data), "text/html; charset=utf-8", "utf-8", null);
    }

    @Override public void finish() {
        // Because this is set inside finish, closing by back or by either dismiss button returns
        // RESULT_OK with an empty intent.
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    @Override public void onBackPressed() {
        // Back is routed through finishActivity, so it plays the same exit transition as the
        // dismiss buttons.
        finishActivity();
    }

    private void finishActivity() {
        // finishAfterTransition is used only from Lollipop on, and older devices finish normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * The keys must match the ones read in onCreate. A null title or description is read back
     * there as an empty string.
     */
    public static Intent newIntent(Context context, String promoTitle, String promoDescription) {
        Intent intent = new Intent(context, PromoActivity.class);
        intent.putExtra("promo_title", promoTitle);
        intent.putExtra("promo_description", promoDescription);
        return intent;
    }

    /**
     * Both dismiss buttons share this handler.
     */
    @OnClick({ R.id.dismiss_arrow, R.id.dismiss_x}) public void onDismissClicked() {
        finishActivity();
    }
}
