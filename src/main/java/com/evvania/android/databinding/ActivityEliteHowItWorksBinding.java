/*
 * Binds the elite how-it-works layout, a LinearLayout root holding three AspectRatioImageView step
 * images, to typed fields. inflate builds the view tree from the layout resource and passes it to
 * bind, which finds each image by id and either returns a complete binding or throws naming the
 * first missing id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class ActivityEliteHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView howItWorksStep1ImageView;

  @NonNull
  public final AspectRatioImageView howItWorksStep2ImageView;

  @NonNull
  public final AspectRatioImageView howItWorksStep3ImageView;

  private ActivityEliteHowItWorksBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView howItWorksStep1ImageView,
      @NonNull AspectRatioImageView howItWorksStep2ImageView,
      @NonNull AspectRatioImageView howItWorksStep3ImageView) {
    this.rootView = rootView;
    this.howItWorksStep1ImageView = howItWorksStep1ImageView;
    this.howItWorksStep2ImageView = howItWorksStep2ImageView;
    this.howItWorksStep3ImageView = howItWorksStep3ImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent's layout params apply to the root
    // without adding it; the add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_elite_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteHowItWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so when a null result breaks out, the code after the block
    // reads the id of that missing view; for instance, a missing step 2 image stops the search
    // before step 3 is tried.
    missingId: {
      id = R.id.howItWorksStep1ImageView;
      AspectRatioImageView howItWorksStep1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksStep1ImageView == null) {
        break missingId;
      }

      id = R.id.howItWorksStep2ImageView;
      AspectRatioImageView howItWorksStep2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksStep2ImageView == null) {
        break missingId;
      }

      id = R.id.howItWorksStep3ImageView;
      AspectRatioImageView howItWorksStep3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksStep3ImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityEliteHowItWorksBinding((LinearLayout) rootView, howItWorksStep1ImageView,
          howItWorksStep2ImageView, howItWorksStep3ImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
