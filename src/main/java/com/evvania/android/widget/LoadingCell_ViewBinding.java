/*
 * Fills LoadingCell.progressBar from the progress_bar view under source, failing if that view is
 * missing or not a ProgressBar. unbind() clears the field and throws if called again after the
 * target was cleared.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class LoadingCell_ViewBinding implements Unbinder {
  private LoadingCell target;

  @UiThread
  public LoadingCell_ViewBinding(LoadingCell target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
