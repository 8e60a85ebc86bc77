/*
 * Binds the web view and progress bar of a MessageDetailsActivity by id from the given root view,
 * after the base binding has run. unbind clears those fields and then releases the base bindings.
 */
package com.evvania.android.ui.inbox;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class MessageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageDetailsActivity target;

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // Because the first unbind set target to null, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;

        // The base class's bindings are released last, after this class's own fields.
        super.unbind();
    }
}
