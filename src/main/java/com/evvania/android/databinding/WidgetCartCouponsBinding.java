/*
 * Gives typed access to the ten views of the cart coupon layout: an apply button, the coupon code
 * edit text and its TextInputLayout, a LinearLayout holding coupon codes, a horizontal scroll
 * view, title and subtitle texts, an icon, and the collapsed and expand-header sections. inflate
 * adds the layout's views to the given parent and delegates to bind. bind resolves each id under
 * that root, in the same order as the fields, and either constructs the binding or throws, naming
 * the first absent id. The binding holds nothing beyond these references.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.ClipboardAwareEditText;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetCartCouponsBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate it is the caller's parent, so it can also contain views
   * that were there before inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RelativeLayout collapsedSectionView;

  @NonNull
  public final ClipboardAwareEditText couponCodeEditText;

  @NonNull
  public final TextInputLayout couponCodeTextInputLayout;

  @NonNull
  public final LinearLayout couponCodesHolder;

  @NonNull
  public final AMTextView couponContainerSubtitle;

  @NonNull
  public final AMTextView couponContainerTitle;

  @NonNull
  public final FrameLayout expandHeaderView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * Private, so instances only come from bind, after all ten lookups have returned non-null views.
   */
  private WidgetCartCouponsBinding(@NonNull View rootView, @NonNull MaterialButton applyButton,
      @NonNull RelativeLayout collapsedSectionView,
      @NonNull ClipboardAwareEditText couponCodeEditText,
      @NonNull TextInputLayout couponCodeTextInputLayout, @NonNull LinearLayout couponCodesHolder,
      @NonNull AMTextView couponContainerSubtitle, @NonNull AMTextView couponContainerTitle,
      @NonNull FrameLayout expandHeaderView, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView iconImageView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.collapsedSectionView = collapsedSectionView;
    this.couponCodeEditText = couponCodeEditText;
    this.couponCodeTextInputLayout = couponCodeTextInputLayout;
    this.couponCodesHolder = couponCodesHolder;
    this.couponContainerSubtitle = couponContainerSubtitle;
    this.couponContainerTitle = couponContainerTitle;
    this.expandHeaderView = expandHeaderView;
    this.horizontalScrollView = horizontalScrollView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent fails here with a clear
    // message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to this overload attaches the inflated views to it, which is why
    // bind is handed parent rather than a returned view.
    inflater.inflate(R.layout.widget_cart_coupons, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartCouponsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so it can be reported.
    int id;
    // Each lookup writes id first, so a break out of this block leaves id holding the first view
    // that could not be found.
    missingId: {
      id = R.id.applyButton;
      // A view of another class under this id would make this generic assignment throw
      // ClassCastException instead of reaching the missing-view path.
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        // A missing applyButton stops here at once, and none of the nine later ids are looked up.
        break missingId;
      }

      id = R.id.collapsedSectionView;
      RelativeLayout collapsedSectionView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSectionView == null) {
        break missingId;
      }

      id = R.id.couponCodeEditText;
      ClipboardAwareEditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.couponCodeTextInputLayout;
      TextInputLayout couponCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.couponCodesHolder;
      LinearLayout couponCodesHolder = ViewBindings.findChildViewById(rootView, id);
      if (couponCodesHolder == null) {
        break missingId;
      }

      id = R.id.couponContainerSubtitle;
      AMTextView couponContainerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (couponContainerSubtitle == null) {
        break missingId;
      }

      id = R.id.couponContainerTitle;
      AMTextView couponContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponContainerTitle == null) {
        break missingId;
      }

      id = R.id.expandHeaderView;
      FrameLayout expandHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (expandHeaderView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new WidgetCartCouponsBinding(rootView, applyButton, collapsedSectionView,
          couponCodeEditText, couponCodeTextInputLayout, couponCodesHolder, couponContainerSubtitle,
          couponContainerTitle, expandHeaderView, horizontalScrollView, iconImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
