/*
 * Binds a creator media item with a RelativeLayout root that holds a view pager with a page
 * indicator, an aspect ratio image, handle views, and a product area with a name, two price texts
 * and a shop button. bind resolves the eleven required children by id in field order, casting the
 * root for contentLayout along the way, and throws on the first one absent. On success all twelve
 * views are stored in public final fields. Callers then use getRoot and those fields; since the
 * fields are final, views replaced after binding are not reflected.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.gallery.PageIndicator;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCreatorMediaContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView contentHandle;

  /**
   * Not a child but the root itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * firstPriceTextView and secondPriceTextView are two independent required lookups; bind places
   * no relation between them.
   */
  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final TextView handleTextView;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final RelativeLayout productContentLayout;

  @NonNull
  public final TextView secondPriceTextView;

  @NonNull
  public final MaterialButton shopButton;

  @NonNull
  public final ViewPager2 viewPager;

  private WidgetCreatorMediaContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView contentHandle, @NonNull RelativeLayout contentLayout,
      @NonNull TextView firstPriceTextView, @NonNull TextView handleTextView,
      @NonNull MaterialCardView imageContainer, @NonNull AspectRatioImageView imageView,
      @NonNull TextView nameTextView, @NonNull PageIndicator pageIndicator,
      @NonNull RelativeLayout productContentLayout, @NonNull TextView secondPriceTextView,
      @NonNull MaterialButton shopButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentHandle = contentHandle;
    this.contentLayout = contentLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.handleTextView = handleTextView;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.pageIndicator = pageIndicator;
    this.productContentLayout = productContentLayout;
    this.secondPriceTextView = secondPriceTextView;
    this.shopButton = shopButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup is required, so all eleven ids must exist below the root. The order only decides
   * which id is reported. Example: with both pageIndicator and viewPager missing, the block exits
   * at pageIndicator because it is tried first.
   */
  @NonNull
  public static WidgetCreatorMediaContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentHandle;
      // This lookup runs before the root cast, so a root that is not a RelativeLayout and also
      // lacks contentHandle is reported as a missing view, not as a ClassCastException.
      MaterialCardView contentHandle = ViewBindings.findChildViewById(rootView, id);
      if (contentHandle == null) {
        break missingId;
      }

      // From here on, a root that is not a RelativeLayout throws ClassCastException before any
      // further id is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.firstPriceTextView;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.handleTextView;
      TextView handleTextView = ViewBindings.findChildViewById(rootView, id);
      if (handleTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.productContentLayout;
      RelativeLayout productContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (productContentLayout == null) {
        break missingId;
      }

      id = R.id.secondPriceTextView;
      TextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
        break missingId;
      }

      id = R.id.shopButton;
      MaterialButton shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last required lookup; the binding is built only if it succeeds too.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WidgetCreatorMediaContentItemBinding((RelativeLayout) rootView, contentHandle,
          contentLayout, firstPriceTextView, handleTextView, imageContainer, imageView, nameTextView,
          pageIndicator, productContentLayout, secondPriceTextView, shopButton, viewPager);
    }
    // Runs only after a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
