/*
 * Exposes three dot text views added into the caller's container. inflate attaches the layout's
 * views to parent and binds parent, so the root is that container. bind finds the dots in the
 * order one, two, three and throws an exception naming the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewDotsAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dot1TextView;

  @NonNull
  public final TextView dot2TextView;

  @NonNull
  public final TextView dot3TextView;

  private ViewDotsAnimationBinding(@NonNull View rootView, @NonNull TextView dot1TextView,
      @NonNull TextView dot2TextView, @NonNull TextView dot3TextView) {
    this.rootView = rootView;
    this.dot1TextView = dot1TextView;
    this.dot2TextView = dot2TextView;
    this.dot3TextView = dot3TextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotsAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the NonNull annotation is
    // not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent and returns it, so parent is what bind receives.
    inflater.inflate(R.layout.view_dots_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDotsAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if only dot two is missing, dot one is found, id is then set to dot two's id, and
      // that id is the name in the exception.
      id = R.id.dot1TextView;
      TextView dot1TextView = ViewBindings.findChildViewById(rootView, id);
      if (dot1TextView == null) {
        break missingId;
      }

      id = R.id.dot2TextView;
      TextView dot2TextView = ViewBindings.findChildViewById(rootView, id);
      if (dot2TextView == null) {
        break missingId;
      }

      id = R.id.dot3TextView;
      TextView dot3TextView = ViewBindings.findChildViewById(rootView, id);
      if (dot3TextView == null) {
        break missingId;
      }

      // All three dots were found by this point.
      return new ViewDotsAnimationBinding(rootView, dot1TextView, dot2TextView, dot3TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
