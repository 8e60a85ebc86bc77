/*
 * Binds the elite order payment error layout. Its RelativeLayout root doubles as contentLayout and
 * holds a progress bar, a recycler view, a submit button and the section around it. inflate turns
 * R.layout.activity_elite_order_payment_error into views and passes the root to bind, which fills
 * every field in one pass. bind checks the four child ids in order and throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class ActivityEliteOrderPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate view: bind stores the root here, so contentLayout and getRoot return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout submitSection;

  /**
   * Private, so every instance comes from bind and holds views that were all found.
   */
  private ActivityEliteOrderPaymentErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitButton,
      @NonNull FrameLayout submitSection) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.submitSection = submitSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteOrderPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteOrderPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. When a parent is present, it only gives
    // the root its layout params.
    View root = inflater.inflate(R.layout.activity_elite_order_payment_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteOrderPaymentErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than reporting a missing id.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitSection;
      FrameLayout submitSection = ViewBindings.findChildViewById(rootView, id);
      if (submitSection == null) {
        break missingId;
      }

      return new ActivityEliteOrderPaymentErrorBinding((RelativeLayout) rootView, contentLayout,
          progressBar, recyclerView, submitButton, submitSection);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message. For
    // example, a layout without a submit button yields the name of R.id.submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
