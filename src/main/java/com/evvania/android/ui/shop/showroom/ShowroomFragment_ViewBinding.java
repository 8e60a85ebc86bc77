/*
 * Binds ShowroomFragment's recycler view and progress bar from the view built in onCreateView.
 * Both are cleared on unbind, which the fragment calls from onDestroyView.
 */
package com.evvania.android.ui.shop.showroom;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ShowroomFragment_ViewBinding implements Unbinder {
  private ShowroomFragment target;

  @UiThread
  public ShowroomFragment_ViewBinding(ShowroomFragment target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong class throws, with the field named in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowroomFragment target = this.target;
    // A second unbind throws, so onDestroyView must run it once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
