/*
 * Gives typed, ready-made access to the views of the cancel-order bottom sheet: a radio group of
 * reasons, a text field with its TextInputLayout, a scroll view, a title, a button container and
 * two buttons. inflate builds the view tree from the layout resource, optionally attaches it to a
 * parent, and passes the tree to bind. bind looks up each of the eight required children by id. It
 * either returns an instance holding all of them or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetCancelOrderBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; bind fills it by casting the
   * view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final EditText editText;

  /**
   * MaterialButton here is the app's own widget class from its widget package, not the Material
   * Components button, and bind expects that type at this id.
   */
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextInputLayout otherReasonTextInputLayout;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final RadioGroup reasonsRadioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned non-null
   * views.
   */
  private BottomSheetCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull EditText editText,
      @NonNull MaterialButton negativeButton, @NonNull TextInputLayout otherReasonTextInputLayout,
      @NonNull MaterialButton positiveButton, @NonNull RadioGroup reasonsRadioGroup,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.editText = editText;
    this.negativeButton = negativeButton;
    this.otherReasonTextInputLayout = otherReasonTextInputLayout;
    this.positiveButton = positiveButton;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, while a non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_order, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root pointing at the layout root for bind; passing
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so control falls to the throw
    // below with id still holding the id that was not found. Checks run in field-name order and
    // stop at the first miss, so if both buttonsContainer and editText are absent only
    // buttonsContainer is reported.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.otherReasonTextInputLayout;
      TextInputLayout otherReasonTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonTextInputLayout == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.reasonsRadioGroup;
      RadioGroup reasonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here rather than the missing-view error.
      return new BottomSheetCancelOrderBinding((LinearLayout) rootView, buttonsContainer, editText,
          negativeButton, otherReasonTextInputLayout, positiveButton, reasonsRadioGroup,
          scrollView, titleTextView);
    }
    // Converts the numeric id to its full resource name, of the form package:id/entry; if only
    // editText is absent, the message ends in id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
