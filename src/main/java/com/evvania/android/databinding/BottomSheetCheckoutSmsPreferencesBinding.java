/*
 * Gives typed access to the views of the checkout SMS-preferences bottom sheet: a drawer handle, a
 * title, a RecyclerView, a disclaimer text and a submit button. inflate builds the tree from the
 * layout resource, adds it to a parent when asked, and passes it to bind. bind resolves the five
 * children by id in field-name order and returns an instance only if all are found. The top-level
 * LinearLayout doubles as dialogContent, so that field and getRoot return the same object.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetCheckoutSmsPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own MaterialButton widget; a view of another class at this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private BottomSheetCheckoutSmsPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull TextView disclaimerTextView,
      @NonNull ImageView drawerHandleImageView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton submitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.disclaimerTextView = disclaimerTextView;
    this.drawerHandleImageView = drawerHandleImageView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckoutSmsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than the parent; the
    // parent, when given, still determines the root's layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_checkout_sms_preferences, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckoutSmsPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the dialogContent view, so it is cast instead of searched for; id stays unset
      // until the first real lookup below.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView field; both casts yield the same
      // object.
      return new BottomSheetCheckoutSmsPreferencesBinding((LinearLayout) rootView, dialogContent,
          disclaimerTextView, drawerHandleImageView, recyclerView, submitButton, titleTextView);
    }
    // For example, if disclaimerTextView is missing, its check is the first to break and the
    // message names id/disclaimerTextView, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
