/*
 * Binds the single LikeButton of the view_wishlist_button layout. inflate attaches the layout to a
 * required parent and binds that parent, so getRoot returns the caller's view rather than a new
 * one. bind on its own works with any view that contains the likeButton id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.likebutton.LikeButton;

public final class ViewWishlistButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LikeButton likeButton;

  private ViewWishlistButtonBinding(@NonNull View rootView, @NonNull LikeButton likeButton) {
    this.rootView = rootView;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishlistButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here because the layout is attached to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_wishlist_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWishlistButtonBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path is taken only when likeButton is absent, and id then
    // holds R.id.likeButton for the error message.
    missingId: {
      id = R.id.likeButton;
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      return new ViewWishlistButtonBinding(rootView, likeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
