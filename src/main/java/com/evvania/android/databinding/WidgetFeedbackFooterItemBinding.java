/*
 * Binds a footer item layout whose root LinearLayout also serves as the items container, plus one
 * required TextView child. bind checks for that child and either returns the wrapper or throws a
 * NullPointerException naming the missing id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetFeedbackFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final TextView textView;

  private WidgetFeedbackFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedbackFooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemsContainer is the root itself, so both fields refer to one view; a root that is not a
      // LinearLayout fails here with a ClassCastException before any lookup.
      LinearLayout itemsContainer = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetFeedbackFooterItemBinding((LinearLayout) rootView, itemsContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
