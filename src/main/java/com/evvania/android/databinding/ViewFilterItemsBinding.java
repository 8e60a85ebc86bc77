/*
 * Exposes the clear button and the filter list inside the view_filter_items layout. inflate adds
 * the layout to the given parent and hands that parent to bind. bind succeeds only if both
 * children are found and otherwise throws naming the missing one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class ViewFilterItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton clearFiltersButton;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  private ViewFilterItemsBinding(@NonNull View rootView,
      @NonNull MaterialButton clearFiltersButton,
      @NonNull RecyclerView filtersRecyclerView) {
    this.rootView = rootView;
    this.clearFiltersButton = clearFiltersButton;
    this.filtersRecyclerView = filtersRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views to parent, which is why the
    // parent, rather than the inflate result, is passed on to bind.
    inflater.inflate(R.layout.view_filter_items, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button is looked up first, so when both children are absent the error names
      // clearFiltersButton.
      id = R.id.clearFiltersButton;
      MaterialButton clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      return new ViewFilterItemsBinding(rootView, clearFiltersButton, filtersRecyclerView);
    }
    // For example, with the button present but the list absent, id holds R.id.filtersRecyclerView
    // and the message ends in id/filtersRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
