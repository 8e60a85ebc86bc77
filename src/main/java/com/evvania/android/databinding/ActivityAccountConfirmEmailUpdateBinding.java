/*
 * Binds the email-update confirmation layout, which has an app bar, title and subtitle texts, an
 * info section, a continue button and a progress bar inside a RelativeLayout root. inflate
 * produces the view tree, and bind collects the six child views by id and reuses the root as
 * contentLayout. A binding exists only when all six were found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.appbar.LogoAppBarWidget;

public final class ActivityAccountConfirmEmailUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LogoAppBarWidget appBarWidget;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LinearLayout infoContentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityAccountConfirmEmailUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull LogoAppBarWidget appBarWidget, @NonNull RelativeLayout contentLayout,
      @NonNull MaterialButton continueButton, @NonNull LinearLayout infoContentLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarWidget = appBarWidget;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.infoContentLayout = infoContentLayout;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountConfirmEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountConfirmEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets fitting layout params. The root is attached by
    // the explicit addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_confirm_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountConfirmEmailUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in alphabetical field order. The first null lookup breaks out with id
    // still naming that view, so a missing continueButton stops the search before
    // infoContentLayout is tried.
    missingId: {
      id = R.id.appBarWidget;
      LogoAppBarWidget appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than searched for, so it never triggers the
      // missing-view path; a root of another type throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.infoContentLayout;
      LinearLayout infoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // titleTextView is checked last, so its absence is reported only when every other child
      // exists.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every public field is non-null.
      return new ActivityAccountConfirmEmailUpdateBinding((RelativeLayout) rootView, appBarWidget,
          contentLayout, continueButton, infoContentLayout, progressBar, subtitleTextView,
          titleTextView);
    }
    // Converts the failing id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
