/*
 * Binds the preview recommendations merge layout, which holds a RecyclerView and a TextView.
 * inflate adds the layout's views to the required parent and binds that parent, so getRoot is the
 * caller's container. bind looks up the list first, then the label, and throws naming the first
 * missing id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

/**
 * Binding for widget_preview_recommendations, a merge layout: the selected-items label and the
 * preview list.
 */
public final class WidgetPreviewRecommendationsBinding implements ViewBinding {
  /**
   * After inflate this is the parent container, which may hold views besides these two.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private WidgetPreviewRecommendationsBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static WidgetPreviewRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so requireNonNull stops a null one with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_preview_recommendations, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPreviewRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so both fields meet their @NonNull
      // annotation.
      return new WidgetPreviewRecommendationsBinding(rootView, recyclerView, textView);
    }
    // id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
