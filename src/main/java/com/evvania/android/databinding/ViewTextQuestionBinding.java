package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of view_text_question, a merge layout inflated into the TextQuestionView passed as parent.
 */
public final class ViewTextQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView titleTextView;

  private ViewTextQuestionBinding(@NonNull View rootView, @NonNull TextView subtitleTextView,
      @NonNull TextInputLayout textField, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.textField = textField;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merge layout goes straight into parent, which then serves as the root.
    inflater.inflate(R.layout.view_text_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewTextQuestionBinding(rootView, subtitleTextView, textField, titleTextView);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
