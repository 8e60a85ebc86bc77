/*
 * Binds NavigationActivity's drawer views from the layout and sends the drawer menu item's click
 * to onDrawerMenuItemClicked, and unbind reverses both. The parent binding runs first in the
 * constructor and last in unbind.
 */
package com.evvania.android.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.DrawerMenuItem;
import com.evvania.android.widget.navigationview.MainNavigationView;

public class NavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NavigationActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View drawerMenuItemView;

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activityDrawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainNavigationView = Utils.findRequiredViewAsType(source, R.id.mainNavigationView, "field 'mainNavigationView'", MainNavigationView.class);
    view = Utils.findRequiredView(source, R.id.drawerMenuItem, "field 'drawerMenuItem'");
    target.drawerMenuItem = Utils.castView(view, R.id.drawerMenuItem, "field 'drawerMenuItem'", DrawerMenuItem.class);
    drawerMenuItemView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuItemClicked();
      }
    });
    target.unreadMessagesTextView = Utils.findRequiredViewAsType(source, R.id.unreadMessages, "field 'unreadMessagesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.mainNavigationView = null;
    target.drawerMenuItem = null;
    target.unreadMessagesTextView = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    drawerMenuItemView.setOnClickListener(null);
    drawerMenuItemView = null;

    super.unbind();
  }
}
