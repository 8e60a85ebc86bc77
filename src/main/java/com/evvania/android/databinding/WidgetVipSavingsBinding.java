/*
 * Binds the VIP savings layout by inflating it directly into a caller-supplied parent, which then
 * serves as the root. inflate attaches the layout's views to the parent and runs bind on that
 * parent. bind resolves the savings total text, the summary container and the title by ID. If any
 * of the three cannot be found, bind throws a NullPointerException that names the missing view's
 * resource.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetVipSavingsBinding implements ViewBinding {
  /**
   * Typed as plain View because, when created through inflate, it is whatever parent the caller
   * supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView savingsTotalTextView;

  @NonNull
  public final LinearLayout summaryContentLayout;

  @NonNull
  public final TextView titleTextView;

  private WidgetVipSavingsBinding(@NonNull View rootView, @NonNull TextView savingsTotalTextView,
      @NonNull LinearLayout summaryContentLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.savingsTotalTextView = savingsTotalTextView;
    this.summaryContentLayout = summaryContentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVipSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the attach target and the returned root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so bind must search parent for the newly added children.
    inflater.inflate(R.layout.widget_vip_savings, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVipSavingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id tracks the current one so that a break leaves it at the
    // ID that was not found.
    missingId: {
      id = R.id.savingsTotalTextView;
      TextView savingsTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (savingsTotalTextView == null) {
        break missingId;
      }

      id = R.id.summaryContentLayout;
      LinearLayout summaryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetVipSavingsBinding(rootView, savingsTotalTextView, summaryContentLayout,
          titleTextView);
    }
    // Reached only through break; converts the ID to its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
