/*
 * Binds the day, month and year drop-down widgets of the birthday layout to typed fields, so
 * callers reach them without repeated lookups. inflate adds the layout's views to a parent the
 * caller supplies, then passes that parent to bind. bind finds each widget by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialDropDownWidget;

public final class WidgetBirthdayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDropDownWidget dayDropDownWidget;

  @NonNull
  public final MaterialDropDownWidget monthDropDownWidget;

  @NonNull
  public final MaterialDropDownWidget yearDropDownWidget;

  /**
   * Private, so bind is the only way to create a binding, and every public field is non-null once
   * one exists.
   */
  private WidgetBirthdayBinding(@NonNull View rootView,
      @NonNull MaterialDropDownWidget dayDropDownWidget,
      @NonNull MaterialDropDownWidget monthDropDownWidget,
      @NonNull MaterialDropDownWidget yearDropDownWidget) {
    this.rootView = rootView;
    this.dayDropDownWidget = dayDropDownWidget;
    this.monthDropDownWidget = monthDropDownWidget;
    this.yearDropDownWidget = yearDropDownWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation and is not enforced at runtime, so a null parent is rejected
    // here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the new views to it, which is why
    // parent itself becomes the binding root.
    inflater.inflate(R.layout.widget_birthday, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBirthdayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the failing id; if month
      // is absent, id stays R.id.monthDropDownWidget and the year lookup never runs.
      id = R.id.dayDropDownWidget;
      MaterialDropDownWidget dayDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (dayDropDownWidget == null) {
        break missingId;
      }

      id = R.id.monthDropDownWidget;
      MaterialDropDownWidget monthDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (monthDropDownWidget == null) {
        break missingId;
      }

      id = R.id.yearDropDownWidget;
      MaterialDropDownWidget yearDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (yearDropDownWidget == null) {
        break missingId;
      }

      return new WidgetBirthdayBinding(rootView, dayDropDownWidget, monthDropDownWidget,
          yearDropDownWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
