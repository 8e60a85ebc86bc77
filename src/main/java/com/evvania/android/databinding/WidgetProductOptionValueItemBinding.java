/*
 * Wraps a layout whose root view is itself a MaterialButton of the app's own class. inflate
 * creates it and may add it to a parent, and bind casts the root to that button type.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

/**
 * The root is the only bound view, so getRoot and button always return the same object.
 */
public final class WidgetProductOptionValueItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private WidgetProductOptionValueItemBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductOptionValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductOptionValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent, if any, only supplies layout params, and attaching
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.widget_product_option_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductOptionValueItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here: the cast throws ClassCastException if the root is not this
    // MaterialButton class.
    MaterialButton button = (MaterialButton) rootView;

    return new WidgetProductOptionValueItemBinding((MaterialButton) rootView, button);
  }
}
