/*
 * Binds a skip-month info layout whose views are added straight into a caller's parent, so the
 * root is that parent and is typed only as View. inflate adds the layout to the parent and then
 * calls bind on the parent. bind finds the info text and the skip button by ID, and throws if
 * either is missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetShowroomSkipMonthInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView showroomInfoTextView;

  @NonNull
  public final MaterialButton skipTheMonthButton;

  private WidgetShowroomSkipMonthInfoBinding(@NonNull View rootView,
      @NonNull TextView showroomInfoTextView, @NonNull MaterialButton skipTheMonthButton) {
    this.rootView = rootView;
    this.showroomInfoTextView = showroomInfoTextView;
    this.skipTheMonthButton = skipTheMonthButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShowroomSkipMonthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime. Without it, a null parent would
    // make inflate return an unattached layout and bind would fail.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root adds the inflated views to parent. bind therefore runs on parent, so
    // the lookups search everything under it, including views parent already held.
    inflater.inflate(R.layout.widget_showroom_skip_month_info, parent);
    return WidgetShowroomSkipMonthInfoBinding.bind(parent);
  }

  @NonNull
  public static WidgetShowroomSkipMonthInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block on a null lookup skips the return. The throw then names the ID set just
    // before that lookup: showroomInfoTextView first, then skipTheMonthButton.
    missingId: {
      id = R.id.showroomInfoTextView;
      TextView showroomInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (showroomInfoTextView == null) {
        break missingId;
      }

      id = R.id.skipTheMonthButton;
      MaterialButton skipTheMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (skipTheMonthButton == null) {
        break missingId;
      }

      return new WidgetShowroomSkipMonthInfoBinding(rootView, showroomInfoTextView,
          skipTheMonthButton);
    }
    // The resource name of the missing view goes into the exception message in place of the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
