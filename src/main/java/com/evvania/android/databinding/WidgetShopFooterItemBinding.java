/*
 * Holds typed references to the views of a footer row: a LinearLayout root, five ImageView icons
 * and a nested LinearLayout. bind is the only way to build an instance. It looks up every child by
 * resource ID in a fixed order and either returns a fully filled binding or throws, naming the
 * first ID it could not find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetShopFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final LinearLayout manifestoContainer;

  @NonNull
  public final ImageView pinterestIcon;

  @NonNull
  public final ImageView xIcon;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Private, so every instance comes from bind, which has already found each argument under the
   * same root.
   */
  private WidgetShopFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView facebookIcon, @NonNull ImageView instagramIcon,
      @NonNull LinearLayout manifestoContainer, @NonNull ImageView pinterestIcon,
      @NonNull ImageView xIcon, @NonNull ImageView youtubeIcon) {
    this.rootView = rootView;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.manifestoContainer = manifestoContainer;
    this.pinterestIcon = pinterestIcon;
    this.xIcon = xIcon;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopFooterItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that when a lookup returns null, the throw below names that exact
    // view rather than an earlier one.
    int id;
    // A null result breaks out of this labeled block and skips the return, so the search stops at
    // the first missing view and later IDs are never looked up.
    missingId: {
      id = R.id.facebookIcon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.instagramIcon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.manifestoContainer;
      LinearLayout manifestoContainer = ViewBindings.findChildViewById(rootView, id);
      if (manifestoContainer == null) {
        break missingId;
      }

      id = R.id.pinterestIcon;
      ImageView pinterestIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinterestIcon == null) {
        break missingId;
      }

      id = R.id.xIcon;
      ImageView xIcon = ViewBindings.findChildViewById(rootView, id);
      if (xIcon == null) {
        break missingId;
      }

      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all six children
      // were found.
      return new WidgetShopFooterItemBinding((LinearLayout) rootView, facebookIcon, instagramIcon,
          manifestoContainer, pinterestIcon, xIcon, youtubeIcon);
    }
    // Turns the numeric ID into its full resource name, so the message shows which view is missing
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
