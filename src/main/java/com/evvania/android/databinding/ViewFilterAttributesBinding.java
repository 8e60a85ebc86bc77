/*
 * Gives typed access to the back icon, clear button, list and title inside the
 * view_filter_attributes layout. inflate places the layout straight into a parent and then binds
 * that parent, while bind can be called on an existing view. Either way all four children must be
 * present, or a NullPointerException names the missing one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class ViewFilterAttributesBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final ImageView backMenuItem;

  /**
   * Typed as the app's own MaterialButton from its widget package, so the layout must declare that
   * class and not another button type, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton clearFilterAttributesButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ViewFilterAttributesBinding(@NonNull View rootView, @NonNull ImageView backMenuItem,
      @NonNull MaterialButton clearFilterAttributesButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backMenuItem = backMenuItem;
    this.clearFilterAttributesButton = clearFilterAttributesButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an early failure, because the layout can only be
    // attached to a real parent and the binding's root is that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filter_attributes, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterAttributesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backMenuItem;
      ImageView backMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (backMenuItem == null) {
        break missingId;
      }

      id = R.id.clearFilterAttributesButton;
      MaterialButton clearFilterAttributesButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterAttributesButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewFilterAttributesBinding(rootView, backMenuItem, clearFilterAttributesButton,
          recyclerView, titleTextView);
    }
    // Reached only through a break. For example, if the list is absent, id still holds
    // R.id.recyclerView and the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
