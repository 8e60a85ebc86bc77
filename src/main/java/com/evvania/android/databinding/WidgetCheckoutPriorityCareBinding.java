/*
 * Binds the priority-care checkout layout to typed fields: two layout containers, a description
 * and a fee text, a logo image and a switch. inflate adds the layout's views into a given parent
 * and binds that parent; bind checks all six required child ids in order and either returns a
 * binding holding them or throws for the first one absent. The binding only holds references and
 * adds no behaviour to the views.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCheckoutPriorityCareBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, or to the view given to bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView priorityCareFeeTextView;

  @NonNull
  public final ImageView priorityCareLogo;

  /**
   * Typed as the platform android.widget.Switch, so a layout using a different switch class under
   * this id fails the cast in bind.
   */
  @NonNull
  public final Switch switchWidget;

  @NonNull
  public final RelativeLayout topContentLayout;

  private WidgetCheckoutPriorityCareBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionTextView,
      @NonNull TextView priorityCareFeeTextView, @NonNull ImageView priorityCareLogo,
      @NonNull Switch switchWidget, @NonNull RelativeLayout topContentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.priorityCareFeeTextView = priorityCareFeeTextView;
    this.priorityCareLogo = priorityCareLogo;
    this.switchWidget = switchWidget;
    this.topContentLayout = topContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutPriorityCareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because NonNull is not enforced at run time; it fails with the argument name
    // rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to parent, which is why parent,
    // not the inflater's return value, is passed to bind.
    inflater.inflate(R.layout.widget_checkout_priority_care, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCheckoutPriorityCareBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error after the block names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.priorityCareFeeTextView;
      TextView priorityCareFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareFeeTextView == null) {
        break missingId;
      }

      id = R.id.priorityCareLogo;
      ImageView priorityCareLogo = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareLogo == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      RelativeLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new WidgetCheckoutPriorityCareBinding(rootView, contentLayout, descriptionTextView,
          priorityCareFeeTextView, priorityCareLogo, switchWidget, topContentLayout);
    }
    // For example, if only switchWidget is absent, the first four lookups succeed, id is
    // R.id.switchWidget at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
