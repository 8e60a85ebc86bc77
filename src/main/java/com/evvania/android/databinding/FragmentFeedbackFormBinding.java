/*
 * Builds the binding for the feedback form layout, with its LinearLayout root and five required
 * children. Callers either inflate a new tree through inflate or wrap an existing one through
 * bind. bind looks the children up one after another in a fixed order and stops at the first one
 * absent, so the exception names only that id even when several are missing. Only when all five
 * are present does it call the constructor.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.evvania.android.R;

/**
 * Views of fragment_feedback_form: the message field, the screenshot attachment and its checkbox.
 */
public final class FragmentFeedbackFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputLayout messageTextField;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFeedbackFormBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attachmentContainer, @NonNull ImageView attachmentImageView,
      @NonNull CheckBox checkBox, @NonNull TextInputLayout messageTextField,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.attachmentImageView = attachmentImageView;
    this.checkBox = checkBox;
    this.messageTextField = messageTextField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_feedback_form, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFormBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names. If both attachmentContainer and
      // toolbar are missing, the message names attachmentContainer only.
      id = R.id.attachmentContainer;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.attachmentImageView;
      ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.messageTextField;
      // The field is typed TextInputLayout, so a view of another class under this id throws
      // ClassCastException at this assignment.
      TextInputLayout messageTextField = ViewBindings.findChildViewById(rootView, id);
      if (messageTextField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentFeedbackFormBinding((LinearLayout) rootView, attachmentContainer,
          attachmentImageView, checkBox, messageTextField, toolbar);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
