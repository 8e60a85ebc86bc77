/*
 * Binds an expandable navigation row whose root is a RelativeLayout. The root doubles as
 * contentLayout, and bind looks up the bottom divider, the expand icon and the text view beneath
 * it. Any absent child aborts the bind with a NullPointerException naming that child's resource.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/** The view binding for {@code widget_primary_expandable_navigation_item.xml} */
public final class WidgetPrimaryExpandableNavigationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final TextView textView;

  private WidgetPrimaryExpandableNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView expandImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.expandImageView = expandImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPrimaryExpandableNavigationItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      // The divider is held as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after the divider is found, so a missing
      // divider is reported before a root of the wrong type would be.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new WidgetPrimaryExpandableNavigationItemBinding((RelativeLayout) rootView,
          bottomDivider, contentLayout, expandImageView, textView);
    }
    // For example, a row with a divider and an icon but no text view ends here with id set to the
    // textView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
