/*
 * Exposes an empty-content frame and a recycler view held inside a FrameLayout root. inflate
 * builds the tree detached, adds it to the parent only when asked, and then calls bind. bind looks
 * up the empty-content frame before the recycler view and throws on the first one that is absent.
 * getRoot returns the same FrameLayout that bind was given.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWishlistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyContentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params fit it; attaching is left to the
    // check below, which lets a null parent work when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, the addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyContentLayout;
      FrameLayout emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children were found at this point; the cast still requires the root itself to be a
      // FrameLayout.
      return new FragmentWishlistBinding((FrameLayout) rootView, emptyContentLayout, recyclerView);
    }
    // Turns the id into a readable name such as "com.evvania.android:id/recyclerView" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
