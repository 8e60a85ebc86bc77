/*
 * Looks up HomeFragment's three views in the inflated layout and clears them again on unbind.
 * Unlike the activity bindings, it has no parent binding and sets no click listeners.
 */
package com.evvania.android.ui.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.CustomerNotificationPopup;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if any id is missing or has the wrong type, so the layout must hold all three views.
    target.customerNotificationsPopup = Utils.findRequiredViewAsType(source, R.id.customerNotificationsPopup, "field 'customerNotificationsPopup'", CustomerNotificationPopup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerNotificationsPopup = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
