/*
 * Binds a layout rooted in a LinearLayout that holds a feedback button and a title text. inflate
 * creates the view tree, optionally attaches it to parent, and then binds the new root. bind looks
 * up the two children by ID and throws, naming the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetIdeasHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final TextView titleTextView;

  private WidgetIdeasHubBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton feedbackButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIdeasHubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflated root take its layout parameters from parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.widget_ideas_hub, parent, false);
    // When attachToParent is false the caller receives a detached root and must add it to a view
    // group itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIdeasHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedbackButton;
      MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a ClassCastException
      // can arise only when all children exist.
      return new WidgetIdeasHubBinding((LinearLayout) rootView, feedbackButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
