/*
 * Binds an order review item whose root is a RelativeLayout, holding typed references to an image,
 * name, price and size texts, keep and return radio buttons, five MaterialDropDownWidget fields,
 * and an ExpansionHeader and ExpansionLayout pair with a header indicator. bind looks up all
 * seventeen children by id in a fixed order and passes them to the private constructor. The first
 * absent child ends the search and raises an exception naming its id. Unlike the
 * LinearLayout-rooted bindings, no field here aliases the root, so each field other than rootView
 * comes from a real child lookup.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialDropDownWidget;
import com.evvania.android.widget.RadioButtonWidget;
import com.evvania.android.widget.expansionpanel.ExpansionHeader;
import com.evvania.android.widget.expansionpanel.ExpansionLayout;

public final class WidgetEliteOrderReviewItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type; bind casts to it only after every
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialDropDownWidget colorDropDownWidget;

  /**
   * Its type is ExpansionHeader, so the view carrying this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpansionHeader feedbackContentLayout;

  @NonNull
  public final MaterialDropDownWidget fitDropDownWidget;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final RadioButtonWidget keepRadioButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final MaterialDropDownWidget priceDropDownWidget;

  @NonNull
  public final TextView priceTextView;

  /**
   * bind finds this ExpansionLayout by its own id, separately from feedbackContentLayout, and does
   * not check how the two are nested.
   */
  @NonNull
  public final ExpansionLayout questionsLayout;

  @NonNull
  public final TextView requestFeedbackTextView;

  @NonNull
  public final RadioButtonWidget returnRadioButton;

  @NonNull
  public final MaterialDropDownWidget shapeDropDownWidget;

  /**
   * Looked up by its own id, like the other four MaterialDropDownWidget fields; because all five
   * share a type, a mixed-up id would bind the wrong widget without any error.
   */
  @NonNull
  public final MaterialDropDownWidget similarItemsDownWidget;

  @NonNull
  public final TextView sizeTextView;

  /**
   * Separate from nameTextView, priceTextView, sizeTextView and requestFeedbackTextView; it is
   * found by its own id and is the last lookup in bind.
   */
  @NonNull
  public final TextView textView;

  /**
   * Stores the eighteen references unchanged. The argument order must match the return statement
   * in bind, since several parameters share a type and a swap would still compile.
   */
  private WidgetEliteOrderReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialDropDownWidget colorDropDownWidget,
      @NonNull ExpansionHeader feedbackContentLayout,
      @NonNull MaterialDropDownWidget fitDropDownWidget, @NonNull ImageView headerIndicator,
      @NonNull AspectRatioImageView imageView, @NonNull RadioButtonWidget keepRadioButton,
      @NonNull TextView nameTextView, @NonNull MaterialDropDownWidget priceDropDownWidget,
      @NonNull TextView priceTextView, @NonNull ExpansionLayout questionsLayout,
      @NonNull TextView requestFeedbackTextView, @NonNull RadioButtonWidget returnRadioButton,
      @NonNull MaterialDropDownWidget shapeDropDownWidget,
      @NonNull MaterialDropDownWidget similarItemsDownWidget, @NonNull TextView sizeTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.colorDropDownWidget = colorDropDownWidget;
    this.feedbackContentLayout = feedbackContentLayout;
    this.fitDropDownWidget = fitDropDownWidget;
    this.headerIndicator = headerIndicator;
    this.imageView = imageView;
    this.keepRadioButton = keepRadioButton;
    this.nameTextView = nameTextView;
    this.priceDropDownWidget = priceDropDownWidget;
    this.priceTextView = priceTextView;
    this.questionsLayout = questionsLayout;
    this.requestFeedbackTextView = requestFeedbackTextView;
    this.returnRadioButton = returnRadioButton;
    this.shapeDropDownWidget = shapeDropDownWidget;
    this.similarItemsDownWidget = similarItemsDownWidget;
    this.sizeTextView = sizeTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical field order, which is also the order in which errors surface: with
   * imageView and textView both absent, the message names imageView because its check breaks
   * first.
   */
  @NonNull
  public static WidgetEliteOrderReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // No root cast precedes the lookups, so a root of the wrong type is caught only after all
    // seventeen views are found, at the cast in the return.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.colorDropDownWidget;
      MaterialDropDownWidget colorDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (colorDropDownWidget == null) {
        break missingId;
      }

      id = R.id.feedbackContentLayout;
      ExpansionHeader feedbackContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentLayout == null) {
        break missingId;
      }

      id = R.id.fitDropDownWidget;
      MaterialDropDownWidget fitDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (fitDropDownWidget == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The AspectRatioImageView type comes from generic inference, so a plain ImageView under
      // this id throws ClassCastException at this assignment instead of the missing-view error.
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.keepRadioButton;
      RadioButtonWidget keepRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (keepRadioButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceDropDownWidget;
      MaterialDropDownWidget priceDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (priceDropDownWidget == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.questionsLayout;
      ExpansionLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = R.id.requestFeedbackTextView;
      TextView requestFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestFeedbackTextView == null) {
        break missingId;
      }

      id = R.id.returnRadioButton;
      RadioButtonWidget returnRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (returnRadioButton == null) {
        break missingId;
      }

      id = R.id.shapeDropDownWidget;
      MaterialDropDownWidget shapeDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (shapeDropDownWidget == null) {
        break missingId;
      }

      id = R.id.similarItemsDownWidget;
      MaterialDropDownWidget similarItemsDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (similarItemsDownWidget == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens here, after every lookup, and a ClassCastException from
      // it bypasses the missing-view message.
      return new WidgetEliteOrderReviewItemBinding((RelativeLayout) rootView, buttonsContainer,
          colorDropDownWidget, feedbackContentLayout, fitDropDownWidget, headerIndicator, imageView,
          keepRadioButton, nameTextView, priceDropDownWidget, priceTextView, questionsLayout,
          requestFeedbackTextView, returnRadioButton, shapeDropDownWidget, similarItemsDownWidget,
          sizeTextView, textView);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
