/*
 * Holds the views of a merge layout once they have been added to a parent. inflate adds the
 * layout's views to the parent and passes that parent to bind. bind finds eleven child views by
 * id, stops at the first one missing, and stores them with the parent as root in final fields.
 * Nothing is looked up again after construction, so the fields stay tied to the views found at
 * bind time.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.swipelayout.SwipeLayout;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Binding for widget_priority_care_item, a merge layout: a swipe row whose buttons container holds
 * the delete button.
 */
public final class WidgetPriorityCareItemBinding implements ViewBinding {
  /**
   * The view bind was given. In the merge case this is the parent, not a view from the layout
   * itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView learnMoreTextView;

  @NonNull
  public final TextView perk1TextView;

  @NonNull
  public final TextView perk2TextView;

  @NonNull
  public final TextView perk3TextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field is ever
   * null.
   */
  private WidgetPriorityCareItemBinding(@NonNull View rootView, @NonNull View bottomSeparator,
      @NonNull LinearLayout buttonsContainer, @NonNull MaterialButton deleteButton,
      @NonNull ImageButton editButton, @NonNull ImageView imageView,
      @NonNull TextView learnMoreTextView, @NonNull TextView perk1TextView,
      @NonNull TextView perk2TextView, @NonNull TextView perk3TextView,
      @NonNull TextView priceTextView, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.buttonsContainer = buttonsContainer;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.imageView = imageView;
    this.learnMoreTextView = learnMoreTextView;
    this.perk1TextView = perk1TextView;
    this.perk2TextView = perk2TextView;
    this.perk3TextView = perk3TextView;
    this.priceTextView = priceTextView;
    this.swipeLayout = swipeLayout;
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
  public static WidgetPriorityCareItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so LayoutInflater cannot inflate it without a parent.
    // This check fails fast with a clear message instead.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent at once; there is no way to
    // inflate them detached here.
    inflater.inflate(R.layout.widget_priority_care_item, parent);
    // bind searches the whole parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static WidgetPriorityCareItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and each failure breaks out of the block, so only the first
    // missing view is reported. With bottomSeparator found and buttonsContainer absent, id is
    // R.id.buttonsContainer when the throw below runs, even if later views are missing too.
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.learnMoreTextView;
      TextView learnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextView == null) {
        break missingId;
      }

      id = R.id.perk1TextView;
      TextView perk1TextView = ViewBindings.findChildViewById(rootView, id);
      if (perk1TextView == null) {
        break missingId;
      }

      id = R.id.perk2TextView;
      TextView perk2TextView = ViewBindings.findChildViewById(rootView, id);
      if (perk2TextView == null) {
        break missingId;
      }

      id = R.id.perk3TextView;
      TextView perk3TextView = ViewBindings.findChildViewById(rootView, id);
      if (perk3TextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; returning here skips the exception after
      // the block.
      return new WidgetPriorityCareItemBinding(rootView, bottomSeparator, buttonsContainer,
          deleteButton, editButton, imageView, learnMoreTextView, perk1TextView, perk2TextView,
          perk3TextView, priceTextView, swipeLayout);
    }
    // id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // view's id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
