/*
 * Gives typed access to a top bar's views without repeated id lookups. bind takes an already
 * inflated root, finds the drawer item and the title text beneath it, and keeps them with the root
 * in final fields. The root must be a FrameLayout, and it is exposed both through getRoot and as
 * topBar.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.DrawerMenuItem;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerMenuItem drawerMenuItem;

  @NonNull
  public final TextView titleBarTextView;

  @NonNull
  public final FrameLayout topBar;

  private ViewTopBarBinding(@NonNull FrameLayout rootView, @NonNull DrawerMenuItem drawerMenuItem,
      @NonNull TextView titleBarTextView, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.drawerMenuItem = drawerMenuItem;
    this.titleBarTextView = titleBarTextView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails, the exception
    // after the block names exactly that view.
    int id;
    missingId: {
      id = R.id.drawerMenuItem;
      DrawerMenuItem drawerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuItem == null) {
        break missingId;
      }

      id = R.id.titleBarTextView;
      TextView titleBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTextView == null) {
        break missingId;
      }

      // topBar is the root itself, cast only after both children are found; a root of another type
      // throws ClassCastException here, not the missing-view NullPointerException.
      FrameLayout topBar = (FrameLayout) rootView;

      return new ViewTopBarBinding((FrameLayout) rootView, drawerMenuItem, titleBarTextView,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
