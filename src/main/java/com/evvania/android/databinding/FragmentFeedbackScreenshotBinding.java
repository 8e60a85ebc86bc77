/*
 * Wraps the feedback screenshot layout: a LinearLayout root holding the drawing PaperView and
 * three buttons. Both inflate forms funnel into bind. bind checks the four children in the order
 * clearButton, doneButton, paper, undoButton and throws for the first one it cannot find. The
 * binding is created only when all four exist.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.PaperView;

/**
 * Views of fragment_feedback_screenshot: the drawing paper over the screenshot and its three
 * buttons.
 */
public final class FragmentFeedbackScreenshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final PaperView paper;

  @NonNull
  public final Button undoButton;

  private FragmentFeedbackScreenshotBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearButton, @NonNull Button doneButton, @NonNull PaperView paper,
      @NonNull Button undoButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.paper = paper;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_feedback_screenshot, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackScreenshotBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure message can name the view that is
    // missing.
    int id;
    missingId: {
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The lookup result is assigned to a PaperView, so a view of another class with this id
      // throws ClassCastException here.
      id = R.id.paper;
      PaperView paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.undoButton;
      Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FragmentFeedbackScreenshotBinding((LinearLayout) rootView, clearButton, doneButton,
          paper, undoButton);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
