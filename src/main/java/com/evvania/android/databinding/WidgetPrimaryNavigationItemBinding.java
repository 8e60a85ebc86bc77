/*
 * Binds a single-line navigation row: the RelativeLayout root serves as contentLayout, and its one
 * child text view is looked up by ID. With only one lookup, the missing-view error is raised
 * inline instead of through a labelled block.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/** The view binding for {@code widget_primary_navigation_item.xml} */
public final class WidgetPrimaryNavigationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textView;

  private WidgetPrimaryNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPrimaryNavigationItemBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of the wrong type fails with
    // ClassCastException before the text view is checked.
    RelativeLayout contentLayout = (RelativeLayout) rootView;
    int id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // Turns the numeric ID into its resource name so the exception says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and contentLayout end up as the same object.
    return new WidgetPrimaryNavigationItemBinding((RelativeLayout) rootView, contentLayout,
        textView);
  }
}
