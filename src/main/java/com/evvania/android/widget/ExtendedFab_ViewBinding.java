/*
 * Connects an ExtendedFab to its label and progress-bar views found under a source view, and
 * clears them again on unbind. The constructor throws if either view is missing or has the wrong
 * type. unbind may be called once; a second call throws IllegalStateException.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ExtendedFab_ViewBinding implements Unbinder {
  private ExtendedFab target;

  @UiThread
  public ExtendedFab_ViewBinding(ExtendedFab target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view, "field 'labelTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fab_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendedFab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.progressBar = null;
  }
}
