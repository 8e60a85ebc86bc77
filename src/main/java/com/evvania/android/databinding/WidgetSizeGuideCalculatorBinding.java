/*
 * Binds a size calculator layout whose views are added straight into a caller's parent, so the
 * root is that parent, typed only as View. inflate adds the layout to the parent and then binds
 * the parent. bind finds seven children by ID in field order: two calculator cells, two result
 * text views, a content layout, a NestedScrollView and a submit button. It returns a binding only
 * when all seven are found; otherwise it throws, naming the first ID it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.sizeguide.SizeGuideCalculatorItemWidget;

public final class WidgetSizeGuideCalculatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SizeGuideCalculatorItemWidget bandSizeCell;

  @NonNull
  public final TextView braSizeTextView;

  @NonNull
  public final TextView braletteSizeTextView;

  @NonNull
  public final SizeGuideCalculatorItemWidget bustSizeCell;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  private WidgetSizeGuideCalculatorBinding(@NonNull View rootView,
      @NonNull SizeGuideCalculatorItemWidget bandSizeCell, @NonNull TextView braSizeTextView,
      @NonNull TextView braletteSizeTextView, @NonNull SizeGuideCalculatorItemWidget bustSizeCell,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.bandSizeCell = bandSizeCell;
    this.braSizeTextView = braSizeTextView;
    this.braletteSizeTextView = braletteSizeTextView;
    this.bustSizeCell = bustSizeCell;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSizeGuideCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime, so a null parent fails here
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the calculator's views to parent rather than returning a separate tree. bind is then
    // called with parent, so rootView, and getRoot, is the parent itself.
    inflater.inflate(R.layout.widget_size_guide_calculator, parent);
    return WidgetSizeGuideCalculatorBinding.bind(parent);
  }

  @NonNull
  public static WidgetSizeGuideCalculatorBinding bind(@NonNull View rootView) {
    // Assigned before each of the seven lookups, so the throw below reports the one that returned
    // null.
    int id;
    // Breaking out of this block skips the return. If both cells were missing, only bandSizeCell
    // is reported, because it is checked first.
    missingId: {
      id = R.id.bandSizeCell;
      SizeGuideCalculatorItemWidget bandSizeCell = ViewBindings.findChildViewById(rootView, id);
      if (bandSizeCell == null) {
        break missingId;
      }

      id = R.id.braSizeTextView;
      TextView braSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (braSizeTextView == null) {
        break missingId;
      }

      id = R.id.braletteSizeTextView;
      TextView braletteSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (braletteSizeTextView == null) {
        break missingId;
      }

      id = R.id.bustSizeCell;
      SizeGuideCalculatorItemWidget bustSizeCell = ViewBindings.findChildViewById(rootView, id);
      if (bustSizeCell == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any View can serve as the
      // root as long as all seven children are found under it.
      return new WidgetSizeGuideCalculatorBinding(rootView, bandSizeCell, braSizeTextView,
          braletteSizeTextView, bustSizeCell, contentLayout, scrollView, submitButton);
    }
    // Turns the failed numeric ID into its resource name, so the message names the missing view,
    // such as submitButton, instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
