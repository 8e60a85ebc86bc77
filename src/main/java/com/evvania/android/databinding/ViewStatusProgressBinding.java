/*
 * Binds the status progress layout's views into final fields: three text views (start, middle and
 * end), two plain views and their container. inflate attaches the layout to the given parent and
 * binds that parent. bind resolves each ID in turn and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

public final class ViewStatusProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final TextView middleTextView;

  /**
   * Typed only as View, so the lookup just checks that a view with this ID exists and places no
   * further requirement on its class.
   */
  @NonNull
  public final View progressActiveView;

  @NonNull
  public final View progressBgView;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TextView startTextView;

  /**
   * Called only from bind after all six lookups have succeeded.
   */
  private ViewStatusProgressBinding(@NonNull View rootView, @NonNull TextView endTextView,
      @NonNull TextView middleTextView, @NonNull View progressActiveView,
      @NonNull View progressBgView, @NonNull RelativeLayout progressContainer,
      @NonNull TextView startTextView) {
    this.rootView = rootView;
    this.endTextView = endTextView;
    this.middleTextView = middleTextView;
    this.progressActiveView = progressActiveView;
    this.progressBgView = progressBgView;
    this.progressContainer = progressContainer;
    this.startTextView = startTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with message "parent", because the inflated views must be attached
    // to it.
    Objects.requireNonNull(parent, "parent");
    // With a parent, this call attaches the views to it, and the parent itself then serves as the
    // binding root.
    inflater.inflate(R.layout.view_status_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatusProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it still holds the ID that was not found.
    // Lookups follow the order endTextView, middleTextView, progressActiveView and so on.
    missingId: {
      id = R.id.endTextView;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.middleTextView;
      TextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.progressActiveView;
      View progressActiveView = ViewBindings.findChildViewById(rootView, id);
      if (progressActiveView == null) {
        break missingId;
      }

      id = R.id.progressBgView;
      View progressBgView = ViewBindings.findChildViewById(rootView, id);
      if (progressBgView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.startTextView;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      return new ViewStatusProgressBinding(rootView, endTextView, middleTextView,
          progressActiveView, progressBgView, progressContainer, startTextView);
    }
    // Resolves the failing ID to its resource name. A missing startTextView, for example, gives a
    // message ending in "id/startTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
