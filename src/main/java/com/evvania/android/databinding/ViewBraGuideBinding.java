/*
 * Exposes three buttons, a button toggle group and a content frame, all added into the caller's
 * container. inflate attaches the layout's views to parent and binds against parent, so getRoot
 * returns that container. bind finds each view in field order and throws an exception on the first
 * id it cannot find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ViewBraGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton braFitGuideButton;

  @NonNull
  public final MaterialButtonToggleGroup buttonToggleGroup;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MaterialButton shapeButton;

  @NonNull
  public final MaterialButton sizeChartButton;

  private ViewBraGuideBinding(@NonNull View rootView, @NonNull MaterialButton braFitGuideButton,
      @NonNull MaterialButtonToggleGroup buttonToggleGroup, @NonNull FrameLayout contentLayout,
      @NonNull MaterialButton shapeButton, @NonNull MaterialButton sizeChartButton) {
    this.rootView = rootView;
    this.braFitGuideButton = braFitGuideButton;
    this.buttonToggleGroup = buttonToggleGroup;
    this.contentLayout = contentLayout;
    this.shapeButton = shapeButton;
    this.sizeChartButton = sizeChartButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with the message "parent", since the
    // annotation does not check it at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent directly; no detached root is created, which is why parent
    // is what bind receives.
    inflater.inflate(R.layout.view_bra_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBraGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.braFitGuideButton;
      MaterialButton braFitGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (braFitGuideButton == null) {
        break missingId;
      }

      id = R.id.buttonToggleGroup;
      // The toggle group comes from the Material library while the three buttons use the app's
      // MaterialButton; each lookup is cast to its own field type and throws ClassCastException on
      // a mismatch.
      MaterialButtonToggleGroup buttonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleGroup == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Example: with contentLayout absent, the search stops here and the shape and size chart
      // buttons are never looked up.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shapeButton;
      MaterialButton shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.sizeChartButton;
      MaterialButton sizeChartButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartButton == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the NonNull annotations on the
      // constructor.
      return new ViewBraGuideBinding(rootView, braFitGuideButton, buttonToggleGroup, contentLayout,
          shapeButton, sizeChartButton);
    }
    // Only reached through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
