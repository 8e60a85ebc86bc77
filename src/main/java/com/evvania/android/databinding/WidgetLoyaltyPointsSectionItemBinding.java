/*
 * Wraps the layout of the points history section title, whose root is a single TextView. inflate
 * creates that view detached, adds it to a parent only when asked, and hands it to bind, which
 * only checks it for null and casts it.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.R;

/**
 * The points history section title. It binds no views, so only the root is held.
 */
public final class WidgetLoyaltyPointsSectionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WidgetLoyaltyPointsSectionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyPointsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyPointsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_loyalty_points_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyPointsSectionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new WidgetLoyaltyPointsSectionItemBinding((TextView) rootView);
  }
}
