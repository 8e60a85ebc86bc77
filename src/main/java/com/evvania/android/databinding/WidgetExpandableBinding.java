/*
 * Binds an expandable-section widget: a header text view and an indicator image, an
 * ExpansionLayout, and a LinearLayout for the content. inflate adds the layout's views into a
 * caller-supplied parent and binds that parent; bind alone looks up the four children under any
 * given view. The private constructor only stores the root and the views that bind found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.expansionpanel.ExpansionLayout;

public final class WidgetExpandableBinding implements ViewBinding {
  /**
   * Plain View because bind stores the root it receives without a cast; after inflate this is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final TextView headerTextView;

  private WidgetExpandableBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull ExpansionLayout expansionLayout, @NonNull ImageView headerIndicator,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the message "parent" when parent is null, despite the
   * Nullable annotation, before any inflation happens.
   */
  @NonNull
  public static WidgetExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Passing a non-null parent makes LayoutInflater attach the inflated views to it, so
    // bind(parent) can then find them as descendants.
    inflater.inflate(R.layout.widget_expandable, parent);
    return bind(parent);
  }

  /**
   * Looks up contentLayout, expansionLayout, headerIndicator and headerTextView in that order; all
   * four are required, and the first missing one is named in the exception. Unlike the item
   * bindings, contentLayout here is a separate child found by ID, not the root cast to a layout
   * type.
   */
  @NonNull
  public static WidgetExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field, so any root type is accepted
      // once the children are found.
      return new WidgetExpandableBinding(rootView, contentLayout, expansionLayout, headerIndicator,
          headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
