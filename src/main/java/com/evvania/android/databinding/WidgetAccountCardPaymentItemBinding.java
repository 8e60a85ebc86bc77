/*
 * Binds a payment card row whose root is a SwipeLayout. It gives typed fields for the row content,
 * the card icon, the info and edit texts, a radio button, and a buttons container holding a delete
 * button. bind resolves all seven children in order and casts the root only when constructing the
 * holder. As a result, a missing child is reported before a wrong root type would be.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.swipelayout.SwipeLayout;
import com.google.android.material.button.MaterialButton;

public final class WidgetAccountCardPaymentItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, so callers reach the swipe container through getRoot without casting.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as the Material Components button, unlike the app-level MaterialButton that the address
   * footer binds.
   */
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RadioButton radioButton;

  private WidgetAccountCardPaymentItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull RelativeLayout contentLayout,
      @NonNull MaterialButton deleteButton, @NonNull TextView editTextView,
      @NonNull ImageView iconImageView, @NonNull TextView infoTextView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.editTextView = editTextView;
    this.iconImageView = iconImageView;
    this.infoTextView = infoTextView;
    this.radioButton = radioButton;
  }

  /**
   * The covariant override returns SwipeLayout instead of plain View.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing row view; there is no inflate method here. Each found child is assigned to
   * its declared type, so a mismatched class under a matching id throws ClassCastException.
   */
  @NonNull
  public static WidgetAccountCardPaymentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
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

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a non-SwipeLayout root
      // fails here with ClassCastException.
      return new WidgetAccountCardPaymentItemBinding((SwipeLayout) rootView, buttonsContainer,
          contentLayout, deleteButton, editTextView, iconImageView, infoTextView, radioButton);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
