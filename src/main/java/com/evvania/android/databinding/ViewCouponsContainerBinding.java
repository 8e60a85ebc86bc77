/*
 * Collects the coupon section's views into final fields: the apply button, the code edit text and
 * its input layout, the holder and horizontal scroller for codes, the title, the subtitle, the
 * header frame and the icon. inflate places the layout inside the given parent and binds against
 * that parent. bind searches the parent's children once per ID in a fixed order and either returns
 * a complete binding or throws on the first missing view. Callers then read the fields directly.
 * Nothing here changes after construction.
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

import java.util.Objects;

public final class ViewCouponsContainerBinding implements ViewBinding {
  /**
   * The root returned by getRoot. When built through inflate it is the parent the caller passed
   * in, so detaching it would detach the caller's container.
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
   * Only bind calls this, after every lookup has succeeded, so none of the ten view fields can be
   * null.
   */
  private ViewCouponsContainerBinding(@NonNull View rootView,
      @NonNull MaterialButton applyButton, @NonNull RelativeLayout collapsedSectionView,
      @NonNull ClipboardAwareEditText couponCodeEditText,
      @NonNull TextInputLayout couponCodeTextInputLayout, @NonNull LinearLayout couponCodesHolder,
      @NonNull AMTextView couponContainerSubtitle,
      @NonNull AMTextView couponContainerTitle, @NonNull FrameLayout expandHeaderView,
      @NonNull HorizontalScrollView horizontalScrollView,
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
  public static ViewCouponsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent". Without this
    // check, inflating would not attach the views and bind would have nothing to search.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root makes the inflater attach the layout's views to it instead of
    // returning a detached tree.
    inflater.inflate(R.layout.view_coupons_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first failure. If both applyButton and
    // iconImageView were absent, only applyButton would be reported, because id still holds its
    // value when the break happens.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.collapsedSectionView;
      RelativeLayout collapsedSectionView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSectionView == null) {
        break missingId;
      }

      id = R.id.couponCodeEditText;
      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // but of another class throws ClassCastException rather than taking the missing-ID path.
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

      return new ViewCouponsContainerBinding(rootView, applyButton, collapsedSectionView,
          couponCodeEditText, couponCodeTextInputLayout, couponCodesHolder,
          couponContainerSubtitle, couponContainerTitle, expandHeaderView, horizontalScrollView,
          iconImageView);
    }
    // Turns the numeric ID into a readable resource name. A missing couponCodesHolder, for
    // example, produces "Missing required view with ID: " followed by a name ending in
    // "id/couponCodesHolder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
