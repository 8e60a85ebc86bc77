/*
 * Binds the tag layout, which has a single required child, the tag text view. inflate attaches the
 * layout to a mandatory parent and then binds using that parent, so getRoot returns the caller's
 * parent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tagTextView;

  private WidgetTagBinding(@NonNull View rootView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null passes the annotation but is rejected here, since the layout can only be attached to,
    // and looked up in, an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new WidgetTagBinding(rootView, tagTextView);
    }
    // Only reached when tagTextView was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
