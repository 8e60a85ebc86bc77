/*
 * Binds the similar-products layout, a RelativeLayout root holding one RecyclerView, to typed
 * fields; inflate creates the tree and bind checks for the RecyclerView, throwing with its
 * resource name if absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ActivitySimilarProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySimilarProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimilarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params only; adding to it is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.activity_similar_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarProductsBinding bind(@NonNull View rootView) {
    // dialogContent is the root itself, cast before the labelled block, so a root that is not a
    // RelativeLayout throws ClassCastException before any lookup.
    RelativeLayout dialogContent = (RelativeLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // With a single required child, id can only hold the RecyclerView's id when the block is left
    // through break.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySimilarProductsBinding((RelativeLayout) rootView, dialogContent,
          recyclerView);
    }
    // Reached only through the break; a successful lookup returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
