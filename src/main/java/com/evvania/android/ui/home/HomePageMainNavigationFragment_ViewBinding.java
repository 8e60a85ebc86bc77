/*
 * Writes HomePageMainNavigationFragment's recyclerView and progressBar fields from its inflated
 * view and clears them on unbind. Each lookup throws if its id is missing or the view has the
 * wrong type.
 */
package com.evvania.android.ui.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class HomePageMainNavigationFragment_ViewBinding implements Unbinder {
  private HomePageMainNavigationFragment target;

  @UiThread
  public HomePageMainNavigationFragment_ViewBinding(HomePageMainNavigationFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomePageMainNavigationFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
