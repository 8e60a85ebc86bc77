/*
 * Binds one recommended item row whose LinearLayout root doubles as contentLayout. The
 * one-argument inflate delegates with no parent. The three-argument form inflates detached,
 * attaches to parent only on request, and binds the layout root. bind looks up seven child views
 * in a fixed order: the checkbox, the image, the name, the options, the primary price, the
 * quantity button and the secondary price. It throws naming the first one missing; otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

/**
 * Binding for widget_post_purchase_item, one recommended item of the order update sheet. The
 * root is contentLayout, the row that takes the tap.
 */
public final class WidgetPostPurchaseItemBinding implements ViewBinding {
  /**
   * The same object as contentLayout, typed LinearLayout because bind casts the layout root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView optionsTextView;

  @NonNull
  public final TextView primaryPriceTextView;

  /**
   * This is the app's own MaterialButton from its widget package, so the view declared under this
   * id must be of that class or a subclass.
   */
  @NonNull
  public final MaterialButton quantityButton;

  @NonNull
  public final TextView secondaryPriceTextView;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after finding it.
   */
  private WidgetPostPurchaseItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout, @NonNull ImageView imageView, @NonNull TextView nameTextView, @NonNull TextView optionsTextView, @NonNull TextView primaryPriceTextView, @NonNull MaterialButton quantityButton, @NonNull TextView secondaryPriceTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.optionsTextView = optionsTextView;
    this.primaryPriceTextView = primaryPriceTextView;
    this.quantityButton = quantityButton;
    this.secondaryPriceTextView = secondaryPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to generate LayoutParams from, so the root's layout_
    // attributes are ignored until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPostPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back for bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_post_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPostPurchaseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the block with id holding the missing view's id.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself carries this id.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // contentLayout took no lookup, so id still names checkBox until this line; a missing
      // imageView is reported as imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.optionsTextView;
      TextView optionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTextView == null) {
        break missingId;
      }

      id = R.id.primaryPriceTextView;
      TextView primaryPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPriceTextView == null) {
        break missingId;
      }

      id = R.id.quantityButton;
      MaterialButton quantityButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityButton == null) {
        break missingId;
      }

      id = R.id.secondaryPriceTextView;
      TextView secondaryPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPriceTextView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new WidgetPostPurchaseItemBinding((LinearLayout) rootView, checkBox, contentLayout, imageView, nameTextView, optionsTextView, primaryPriceTextView, quantityButton, secondaryPriceTextView);
    }
    // getResourceName gives the full name. For example, if the first five lookups succeeded and
    // the quantity button is missing, the name ends with id/quantityButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
