/*
 * Gives typed access to the views of the customer-sizes bottom sheet: a title, a description, a
 * size-and-shape text, a RecyclerView, a ProgressBar and an update-size button. inflate builds the
 * tree from the layout resource and passes it to bind. bind finds the six children by id and
 * returns an instance only if all are present, otherwise throwing with the resource name of the
 * first missing one. The top-level LinearLayout serves as both getRoot and the dialogContent
 * field.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetCustomerSizesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Same object as rootView; not looked up by id.
   */
  @NonNull
  public final LinearLayout dialogContent;

  /**
   * Bound as a plain ProgressBar; this class only holds the reference and changes none of its
   * state.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sizeAndShapeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton updateSizeButton;

  private BottomSheetCustomerSizesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout dialogContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView sizeAndShapeTextView, @NonNull TextView titleTextView,
      @NonNull MaterialButton updateSizeButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.dialogContent = dialogContent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sizeAndShapeTextView = sizeAndShapeTextView;
    this.titleTextView = titleTextView;
    this.updateSizeButton = updateSizeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomerSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a given parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_customer_sizes, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomerSizesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed check leaves this block for the throw, skipping all later checks.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root needs no lookup as it is dialogContent itself; id still holds
      // R.id.descriptionTextView, which has already been found.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sizeAndShapeTextView;
      TextView sizeAndShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeAndShapeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Last check: reaching it means the five earlier children were all found.
      id = R.id.updateSizeButton;
      MaterialButton updateSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSizeButton == null) {
        break missingId;
      }

      // The casts of rootView here and for dialogContent give the same LinearLayout.
      return new BottomSheetCustomerSizesBinding((LinearLayout) rootView, descriptionTextView,
          dialogContent, progressBar, recyclerView, sizeAndShapeTextView, titleTextView,
          updateSizeButton);
    }
    // If updateSizeButton alone is missing, id equals R.id.updateSizeButton and the message ends
    // in id/updateSizeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
