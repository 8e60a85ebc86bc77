/*
 * Caches the seven views of the sticky add-to-bag layout: two add-to-bag buttons, a content
 * layout, an offer layout with its icon and text, and an original price label. inflate requires a
 * parent, attaches the layout to it, and binds with that parent as root, while bind alone can be
 * used on any tree that already holds these ids. Lookups run in the order the fields are declared,
 * and the first one that returns null ends the search with an exception naming that id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetStickyAddToBagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addToBagButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton expandableAddToBagButton;

  @NonNull
  public final LinearLayout offerContentLayout;

  @NonNull
  public final ImageView offerIconImageView;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final TextView originalPriceTextView;

  /**
   * Reached only from bind after all seven lookups succeed, so none of the public fields is ever
   * null.
   */
  private WidgetStickyAddToBagBinding(@NonNull View rootView, @NonNull MaterialButton addToBagButton,
      @NonNull LinearLayout contentLayout, @NonNull MaterialButton expandableAddToBagButton,
      @NonNull LinearLayout offerContentLayout, @NonNull ImageView offerIconImageView,
      @NonNull TextView offerTextView, @NonNull TextView originalPriceTextView) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.contentLayout = contentLayout;
    this.expandableAddToBagButton = expandableAddToBagButton;
    this.offerContentLayout = offerContentLayout;
    this.offerIconImageView = offerIconImageView;
    this.offerTextView = offerTextView;
    this.originalPriceTextView = originalPriceTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStickyAddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_sticky_add_to_bag, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStickyAddToBagBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it must be set before each findChildViewById call,
    // otherwise the error below would name the wrong view.
    int id;
    missingId: {
      id = R.id.addToBagButton;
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

      id = R.id.offerContentLayout;
      LinearLayout offerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerContentLayout == null) {
        break missingId;
      }

      id = R.id.offerIconImageView;
      ImageView offerIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerIconImageView == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      return new WidgetStickyAddToBagBinding(rootView, addToBagButton, contentLayout,
          expandableAddToBagButton, offerContentLayout, offerIconImageView, offerTextView,
          originalPriceTextView);
    }
    // Reached only by a break from the block above; the numeric id is converted to its resource
    // name so the message shows the name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
