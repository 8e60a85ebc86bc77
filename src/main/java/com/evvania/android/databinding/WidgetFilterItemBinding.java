/*
 * Binds a filter row whose RelativeLayout root doubles as contentLayout and holds two required
 * TextViews, a title and a selected-values label. bind looks the two children up in a fixed order
 * and stops at the first one that is missing.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView selectedValuesTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView selectedValuesTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.selectedValuesTextView = selectedValuesTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that, on failure, it names the view that was not found. If
      // both views are missing, only selectedValuesTextView is reported, because the title is
      // never looked up.
      id = R.id.selectedValuesTextView;
      TextView selectedValuesTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedValuesTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetFilterItemBinding((RelativeLayout) rootView, contentLayout,
          selectedValuesTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
