/*
 * Shows a bottom-sheet dialog with a title line above a WebView that loads a given URL. show()
 * builds the fragment through newInstance(), which stores title and url in the arguments bundle.
 * onCreateView() then inflates the layout, fills the two view fields through ButterKnife and reads
 * both keys back, so the fragment must be made through newInstance() for getArguments() to hold
 * them. The Unbinder kept from bind() is released in onDestroyView(), so the view fields are
 * non-null only between these two callbacks.
 */
package com.evvania.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WebViewDialogFragment extends BottomSheetDialogFragment {

    public static void show(FragmentActivity activity, String title, String url) {
        newInstance(title, url).show(activity.getSupportFragmentManager(), "webview");
    }

    public static WebViewDialogFragment newInstance(String title, String url) {
        WebViewDialogFragment dialogFragment = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Package-private so WebViewDialogFragment_ViewBinding in this package can assign them.
     */
    TextView titleTextView;
    WebView webView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview_dialog, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        titleTextView.setText(getArguments().getString("title"));
        webView.loadUrl(getArguments().getString("url"));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
