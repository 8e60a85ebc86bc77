/*
 * Binds one pause-membership choice, a merge layout holding a radio button with a title and
 * subtitle. inflate requires a parent, adds the layout's views to it and binds that parent. bind
 * then finds the three views by id and throws, naming the first id that is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * When built by inflate, rootView is the parent passed in, not a view of its own.
 */
public final class WidgetPauseMembershipChoiceBinding implements ViewBinding {
  /**
   * A merge layout has no root of its own, so this is the container the views were added to, and
   * it can hold other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetPauseMembershipChoiceBinding(@NonNull View rootView, @NonNull RadioButton radioButton, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPauseMembershipChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; a null parent would otherwise
    // reach a merge inflation that needs a root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's root is a merge tag: its views go straight into parent, which becomes the root.
    inflater.inflate(R.layout.widget_pause_membership_choice, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPauseMembershipChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is radio button, subtitle, then title; it decides which id is reported
      // when more than one view is missing.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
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

      return new WidgetPauseMembershipChoiceBinding(rootView, radioButton, subtitleTextView, titleTextView);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
