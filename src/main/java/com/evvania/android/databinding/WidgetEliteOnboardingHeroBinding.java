/*
 * Binds a LinearLayout root to a description TextView, an AspectRatioImageView and two
 * MaterialButtons. bind looks up the four children under the root by id and returns a binding
 * holding them if all are present. Otherwise it throws a NullPointerException naming the first
 * child it could not find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;

public final class WidgetEliteOnboardingHeroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final MaterialButton quizButton1;

  @NonNull
  public final MaterialButton quizButton2;

  private WidgetEliteOnboardingHeroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull AspectRatioImageView imageView,
      @NonNull MaterialButton quizButton1, @NonNull MaterialButton quizButton2) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.quizButton1 = quizButton1;
    this.quizButton2 = quizButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOnboardingHeroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow field order, and id is overwritten before each one. So with quizButton1 and
      // quizButton2 both absent, the message names quizButton1.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.quizButton1;
      MaterialButton quizButton1 = ViewBindings.findChildViewById(rootView, id);
      if (quizButton1 == null) {
        break missingId;
      }

      id = R.id.quizButton2;
      MaterialButton quizButton2 = ViewBindings.findChildViewById(rootView, id);
      if (quizButton2 == null) {
        break missingId;
      }

      // This binding has no contentLayout, and the root is cast to LinearLayout only here, after
      // all four lookups. A wrong root type therefore surfaces as ClassCastException only once
      // every child has been found.
      return new WidgetEliteOnboardingHeroBinding((LinearLayout) rootView, descriptionTextView,
          imageView, quizButton1, quizButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
