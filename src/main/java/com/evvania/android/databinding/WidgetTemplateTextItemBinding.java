/*
 * Binds a LinearLayout item root to its button, title and subtitle views so template code can fill
 * them through fields. Only bind is offered: the caller inflates the item elsewhere and passes its
 * root. bind either returns a complete binding or throws.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetTemplateTextItemBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so that getRoot returns that type and call sites need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetTemplateTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the button first, then the subtitle, then the title. If the subtitle and title are
   * both absent, the error names subtitleTextView. The LinearLayout cast runs last, only after all
   * three children are found.
   */
  @NonNull
  public static WidgetTemplateTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetTemplateTextItemBinding((LinearLayout) rootView, button, subtitleTextView,
          titleTextView);
    }
    // id is the last ID assigned before the break, which is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
