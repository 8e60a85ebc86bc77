/*
 * Binds a recycler view, a title container and a title label added into the caller's container.
 * inflate attaches the layout's views to parent and binds parent, so getRoot returns the container
 * passed in. bind finds the three views in field order and throws an exception naming the first
 * one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewExtraOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleLabel;

  private ViewExtraOptionBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation is not enforced at run time; a null parent ends here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent, so parent, not a new view, is what bind receives.
    inflater.inflate(R.layout.view_extra_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExtraOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is sought first, so when it and both title views are absent, only the list's id
      // is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ViewExtraOptionBinding(rootView, recyclerView, titleContainer, titleLabel);
    }
    // Only reached through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
