/*
 * Connects a gallery layout to typed fields: a ViewPager2, a page indicator, a play button card
 * and two tag widgets. inflate adds the layout's views into the given parent and then binds the
 * parent itself, so the parent becomes the root and the lookups search under it. bind checks five
 * required IDs in order and throws on the first one missing. The root is kept as a plain View with
 * no cast.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;
import com.evvania.android.widget.base.tag.TagWidget;
import com.evvania.android.widget.gallery.PageIndicator;
import com.google.android.material.card.MaterialCardView;

public final class WidgetGalleryBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever view was passed to bind, which is the parent when
   * the binding is created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final MaterialCardView playButton;

  @NonNull
  public final TagWidget primaryTagWidget;

  @NonNull
  public final TagWidget secondaryTagWidget;

  @NonNull
  public final ViewPager2 viewPager;

  private WidgetGalleryBinding(@NonNull View rootView, @NonNull PageIndicator pageIndicator,
      @NonNull MaterialCardView playButton, @NonNull TagWidget primaryTagWidget,
      @NonNull TagWidget secondaryTagWidget, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.playButton = playButton;
    this.primaryTagWidget = primaryTagWidget;
    this.secondaryTagWidget = secondaryTagWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the binding's root,
    // so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is called
    // on parent and not on the return value.
    inflater.inflate(R.layout.widget_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialCardView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.primaryTagWidget;
      TagWidget primaryTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (primaryTagWidget == null) {
        break missingId;
      }

      id = R.id.secondaryTagWidget;
      TagWidget secondaryTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTagWidget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed as is, without a cast, so bind accepts any View that contains the five
      // children.
      return new WidgetGalleryBinding(rootView, pageIndicator, playButton, primaryTagWidget,
          secondaryTagWidget, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
