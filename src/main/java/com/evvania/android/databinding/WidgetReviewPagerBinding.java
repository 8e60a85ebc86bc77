/*
 * Binds the frame around the review steps: a ViewPager for the steps, a PageIndicator, a divider
 * and a LinearLayout holding cancel and submit buttons. inflate attaches the pager layout to the
 * given parent and binds against that parent, so getRoot returns the parent. bind resolves the six
 * children by id in a fixed order and reports the first missing one through a
 * NullPointerException. This class holds no reference to the step bindings in this package;
 * filling the pager is left to its callers.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.gallery.PageIndicator;

import java.util.Objects;

public final class WidgetReviewPagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * MaterialButton here is the app's own widget class from com.evvania.android.widget, not the
   * Material Components button.
   */
  @NonNull
  public final MaterialButton cancelButton;

  /**
   * This field is typed only as View, so any view class that carries this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * This is the ViewPager from androidx.viewpager, whose setAdapter takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager stepsViewPager;

  @NonNull
  public final MaterialButton submitButton;

  private WidgetReviewPagerBinding(@NonNull View rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull MaterialButton cancelButton,
      @NonNull View divider, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager stepsViewPager, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.pageIndicator = pageIndicator;
    this.stepsViewPager = stepsViewPager;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent. Otherwise the pager layout is attached to
    // the parent, and the lookups below search the parent's whole subtree.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_review_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.stepsViewPager;
      ViewPager stepsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stepsViewPager == null) {
        break missingId;
      }

      // submitButton is tried last, so a layout missing both buttons reports cancelButton.
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new WidgetReviewPagerBinding(rootView, buttonsContainer, cancelButton, divider,
          pageIndicator, stepsViewPager, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
