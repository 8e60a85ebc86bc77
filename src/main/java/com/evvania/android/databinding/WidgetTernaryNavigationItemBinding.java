/*
 * Binds a RelativeLayout navigation item whose root also serves as its content layout, plus one
 * text view child. bind is the only entry point and expects an already inflated root.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetTernaryNavigationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; both fields refer to the root view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textView;

  private WidgetTernaryNavigationItemBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetTernaryNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the content layout, so no lookup is needed. A root that is not a
      // RelativeLayout throws a ClassCastException here, before the text view search starts.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetTernaryNavigationItemBinding((RelativeLayout) rootView, contentLayout,
          textView);
    }
    // Only R.id.textView can reach this point, because it is the only ID ever assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
