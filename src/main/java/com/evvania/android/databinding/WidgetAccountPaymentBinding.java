/*
 * Wraps the payment section layout by finding its eight child views by id once and keeping them in
 * final public fields, so callers reach them without repeating lookups. inflate adds the layout's
 * views into a given parent and hands that parent to bind. bind can also be called directly on a
 * view that already holds the layout. bind checks the ids in a fixed order and throws on the first
 * absent one, so an instance exists only when every view was found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WidgetAccountPaymentBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind, not a view of its own; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final LinearLayout emptyContentLayout;

  @NonNull
  public final FrameLayout headerWidget;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AMTextView sectionNameTextView;

  /**
   * Private, so each instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private WidgetAccountPaymentBinding(@NonNull View rootView, @NonNull TextView editTextView,
      @NonNull LinearLayout emptyContentLayout, @NonNull FrameLayout headerWidget,
      @NonNull ImageView iconImageView, @NonNull TextView infoTextView,
      @NonNull RelativeLayout paymentContainer, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AMTextView sectionNameTextView) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.emptyContentLayout = emptyContentLayout;
    this.headerWidget = headerWidget;
    this.iconImageView = iconImageView;
    this.infoTextView = infoTextView;
    this.paymentContainer = paymentContainer;
    this.progressIndicator = progressIndicator;
    this.sectionNameTextView = sectionNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent"; the annotation alone does not stop a null
    // at run time, and parent is needed both to attach the views and as the root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the inflated views to parent; the
    // returned view is ignored because parent is what bind searches.
    inflater.inflate(R.layout.widget_account_payment, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAccountPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so the code after the block can name it; reaching the return means all eight were found.
    missingId: {
      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.emptyContentLayout;
      LinearLayout emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }

      id = R.id.headerWidget;
      FrameLayout headerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      RelativeLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sectionNameTextView;
      AMTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      return new WidgetAccountPaymentBinding(rootView, editTextView, emptyContentLayout,
          headerWidget, iconImageView, infoTextView, paymentContainer, progressIndicator,
          sectionNameTextView);
    }
    // Turns the numeric id into its resource name; for example, if headerWidget is absent, the
    // checks stop at the third id and the message names headerWidget instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
