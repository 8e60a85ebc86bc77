/*
 * Holds typed references to the views of the sticky add-to-bag layout, so callers read them as
 * fields instead of searching by ID. inflate adds the layout's views straight into a
 * caller-supplied parent and then calls bind on that same parent, so the parent becomes the
 * binding's root. bind can also be used alone on a view tree that already holds these children. It
 * either returns a complete binding or throws; the private constructor is reached only after every
 * lookup has found its view.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

import java.util.Objects;

public final class WidgetStickyAddToBagChallengerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addToBagButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton expandableAddToBagButton;

  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final LinearLayout pricesContentLayout;

  @NonNull
  public final TextView secondPriceTextView;

  private WidgetStickyAddToBagChallengerBinding(@NonNull View rootView,
      @NonNull MaterialButton addToBagButton, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton expandableAddToBagButton, @NonNull TextView firstPriceTextView,
      @NonNull TextView offerTextView, @NonNull LinearLayout pricesContentLayout,
      @NonNull TextView secondPriceTextView) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.contentLayout = contentLayout;
    this.expandableAddToBagButton = expandableAddToBagButton;
    this.firstPriceTextView = firstPriceTextView;
    this.offerTextView = offerTextView;
    this.pricesContentLayout = pricesContentLayout;
    this.secondPriceTextView = secondPriceTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null parent attaches the new views to it, and the return value is not
   * needed, so bind runs on the parent. A null parent fails at once with a NullPointerException
   * whose message is "parent". Calling this twice on one parent adds a second copy of the views.
   */
  @NonNull
  public static WidgetStickyAddToBagChallengerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_sticky_add_to_bag_challenger, parent);
    return bind(parent);
  }

  /**
   * The lookup order decides which ID is named when several are missing. For example, if
   * offerTextView and secondPriceTextView are both absent, the message names offerTextView only.
   */
  @NonNull
  public static WidgetStickyAddToBagChallengerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.addToBagButton;
      // A child that has the right ID but a different view class fails on this assignment with a
      // ClassCastException, not with the missing-view error.
      MaterialButton addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandableAddToBagButton;
      MaterialButton expandableAddToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (expandableAddToBagButton == null) {
        break missingId;
      }

      id = R.id.firstPriceTextView;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.pricesContentLayout;
      LinearLayout pricesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesContentLayout == null) {
        break missingId;
      }

      id = R.id.secondPriceTextView;
      TextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
        break missingId;
      }

      return new WidgetStickyAddToBagChallengerBinding((View) rootView, addToBagButton,
          contentLayout, expandableAddToBagButton, firstPriceTextView, offerTextView,
          pricesContentLayout, secondPriceTextView);
    }
    // Reached only through a break, so id still holds the ID that failed. The message then reads
    // like "Missing required view with ID: com.evvania.android:id/offerTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
