/*
 * Wraps the order-details layout so callers reach its root RelativeLayout and five descendant
 * views through typed final fields instead of repeated lookups. Either inflate overload inflates
 * the layout and passes its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks each child up by id in turn and builds the instance only when every one is
 * found. The first absent id ends the lookup with a NullPointerException naming that id. The
 * instance then keeps those same view references for as long as it lives.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.BottomStickyContainerView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so the root is read through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton debugButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomStickyContainerView retryPaymentSection;

  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageButton debugButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull BottomStickyContainerView retryPaymentSection) {
    this.rootView = rootView;
    this.container = container;
    this.debugButton = debugButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryPaymentSection = retryPaymentSection;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for the root, and the
   * root stays detached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so the inflater can build the root's
    // layout params from it. Attaching is done separately below. When attachToParent is true,
    // parent must be non-null, because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.debugButton;
      ImageButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryPaymentSection;
      BottomStickyContainerView retryPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (retryPaymentSection == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, and any other root type fails here
      // with ClassCastException.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, container, debugButton,
          progressBar, recyclerView, retryPaymentSection);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if container is found and debugButton is absent, the message ends with the
    // debugButton name in package:id/debugButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
