/*
 * Binds the two views of a merge layout, a RecyclerView and a SectionHeaderWidget, after they have
 * been added to a parent. inflate attaches the layout's views to the parent and passes the parent
 * to bind, which finds both by id or throws naming the first one absent.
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
import com.evvania.android.widget.base.section.SectionHeaderWidget;

import java.util.Objects;

/**
 * The views of R.layout.widget_product_collection, a merge layout: the root is the parent it was
 * inflated into.
 */
public final class WidgetProductCollectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderWidget sectionHeaderWidget;

  private WidgetProductCollectionBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull SectionHeaderWidget sectionHeaderWidget) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionHeaderWidget = sectionHeaderWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected here with
    // its name in the message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_product_collection, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // recyclerView is checked first, so if both views are missing the message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderWidget;
      SectionHeaderWidget sectionHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWidget == null) {
        break missingId;
      }

      // The parent becomes the root, so getRoot returns the view the caller passed in.
      return new WidgetProductCollectionBinding(rootView, recyclerView, sectionHeaderWidget);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
