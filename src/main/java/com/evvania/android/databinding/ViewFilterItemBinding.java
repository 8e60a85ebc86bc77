/*
 * Wraps an already inflated row whose root is a RelativeLayout, binding the root together with its
 * style-count text and its check box. There is no inflate here, so callers must inflate the row
 * themselves and pass the result to bind.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView numberOfStylesTextView;

  /**
   * Although named as a text view, this field is a CheckBox, so callers can read and set its
   * checked state as well as its text.
   */
  @NonNull
  public final CheckBox titleTextView;

  private ViewFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView numberOfStylesTextView,
      @NonNull CheckBox titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.numberOfStylesTextView = numberOfStylesTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // contentLayout is the root itself, cast up front, so contentLayout and getRoot return the
      // same object. A root of another type fails here with a ClassCastException before any child
      // lookup runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.numberOfStylesTextView;
      TextView numberOfStylesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStylesTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CheckBox titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewFilterItemBinding((RelativeLayout) rootView, contentLayout,
          numberOfStylesTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
