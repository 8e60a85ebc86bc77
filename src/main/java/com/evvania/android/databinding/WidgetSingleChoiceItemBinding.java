/*
 * Holds typed references to one option row in a single-choice list: a FrameLayout root containing
 * a card with a radio button, a title, a subtitle and a tag widget. bind finds the five children
 * by resource ID in field order. It stops at the first missing one with an exception, so a
 * returned binding never has a missing view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.tag.TagWidget;
import com.google.android.material.card.MaterialCardView;

public final class WidgetSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final TagWidget mostPopularTagWidget;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private WidgetSingleChoiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView contentLayout, @NonNull TagWidget mostPopularTagWidget,
      @NonNull RadioButton radioButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mostPopularTagWidget = mostPopularTagWidget;
    this.radioButton = radioButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSingleChoiceItemBinding bind(@NonNull View rootView) {
    // Set to each ID just before that ID's lookup, so the throw after the block reports the view
    // that could not be found.
    int id;
    // A null lookup breaks out of this block. Checks after it do not run, so with several views
    // missing only the earliest in this order, starting with contentLayout, is named.
    missingId: {
      id = R.id.contentLayout;
      MaterialCardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mostPopularTagWidget;
      TagWidget mostPopularTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTagWidget == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all five children
      // were found.
      return new WidgetSingleChoiceItemBinding((FrameLayout) rootView, contentLayout,
          mostPopularTagWidget, radioButton, subtitleTextView, titleTextView);
    }
    // Looks up the resource name of the failed ID so the message names the view, for example the
    // radio button, instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
