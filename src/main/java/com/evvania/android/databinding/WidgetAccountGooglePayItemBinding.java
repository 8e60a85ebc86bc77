/*
 * Binds a payment row whose root RelativeLayout also acts as its content layout, with typed fields
 * for an edit text, an icon, an info text and a radio button. Only bind is available, so the row
 * view must exist before binding. It searches for four children and reuses the root for the fifth
 * field.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetAccountGooglePayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RadioButton radioButton;

  private WidgetAccountGooglePayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView editTextView,
      @NonNull ImageView iconImageView, @NonNull TextView infoTextView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editTextView = editTextView;
    this.iconImageView = iconImageView;
    this.infoTextView = infoTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the root itself to be a RelativeLayout and its descendants to hold the four ids.
   */
  @NonNull
  public static WidgetAccountGooglePayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException even when children are also missing, which is the opposite order from
      // the address item row.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      // Casts the same root again; this cannot fail, because the first cast already succeeded.
      return new WidgetAccountGooglePayItemBinding((RelativeLayout) rootView, contentLayout,
          editTextView, iconImageView, infoTextView, radioButton);
    }
    // Reached only through a break, with id holding the first missing child id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
