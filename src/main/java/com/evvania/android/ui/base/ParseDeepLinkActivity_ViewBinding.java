/*
 * Extends the base binding to also bind the required progress bar. Unbinding runs in reverse: this
 * class clears its own field first, then the parent clears the toolbar.
 */
package com.evvania.android.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.evvania.android.R;

public class ParseDeepLinkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ParseDeepLinkActivity target;

  public ParseDeepLinkActivity_ViewBinding(ParseDeepLinkActivity target, View source) {
    super(target, source);

    this.target = target;

    // This is a required lookup, so a layout without R.id.progress_bar throws here instead of
    // leaving the field null.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ParseDeepLinkActivity target = this.target;
    // This class keeps its own target, so a second unbind throws here before the parent's unbind
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
