/*
 * Holds the views of the elite quiz screen: a RelativeLayout root with a recycler view, a submit
 * button and the frame section around it. inflate builds R.layout.activity_elite_quiz and
 * delegates to bind, which finds the three children by id in that order. The first lookup that
 * comes back null stops bind with a NullPointerException that includes the id's resource name.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class ActivityEliteQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout submitSection;

  /**
   * Called only by bind, after all three lookups passed.
   */
  private ActivityEliteQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitButton,
      @NonNull FrameLayout submitSection) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.submitSection = submitSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false. The root is then added by hand only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_elite_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each lookup sets id before searching, so after a break id points at the view that was
    // missing.
    missingId: {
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

      id = R.id.submitSection;
      FrameLayout submitSection = ViewBindings.findChildViewById(rootView, id);
      if (submitSection == null) {
        break missingId;
      }

      // The root cast comes last here, so a wrong root type surfaces only after all children were
      // found.
      return new ActivityEliteQuizBinding((RelativeLayout) rootView, recyclerView, submitButton,
          submitSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
