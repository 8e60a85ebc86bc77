package com.evvania.android.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.LandingActivity;

import org.robolectric.RuntimeEnvironment;

/** Test helpers of the product screens: the page opened by its link, taps on what a person reads. */
public final class ProductScreens {
    private ProductScreens() {}

    /** Starts the app and opens a product page through its web link, as a shared link does. */
    public static Activity openProduct(AppHost host, String permalink) throws Exception {
        host.start();
        return host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/" + permalink))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class));
    }

    /** Taps the shown view with this text (or the clickable view holding it), then settles. */
    public static void tap(AppHost host, View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in:\n" + AppHost.text(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        host.settle();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
