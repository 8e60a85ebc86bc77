/*
 * Binds the collapsed review widget: a rating bar, a progress bar, title and subtitle labels and a
 * write-review button. inflate attaches the layout under the caller's parent and binds that
 * parent. bind then resolves each of the five children by id in a fixed order. Any absent child
 * stops the lookups and raises an exception naming its resource id, so a caller gets either all
 * five views or an exception.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMRatingBar;
import com.evvania.android.widget.MaterialButton;

public final class WidgetReviewCollapsedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AMRatingBar productRatedBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton writeReviewButton;

  /**
   * Private and called only by bind after all five lookups have returned non-null views.
   */
  private WidgetReviewCollapsedBinding(@NonNull View rootView,
      @NonNull AMRatingBar productRatedBar, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull MaterialButton writeReviewButton) {
    this.rootView = rootView;
    this.productRatedBar = productRatedBar;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null argument at run time, so the check gives a clear exception
    // before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached under parent, and bind receives parent rather than a
    // separate root view.
    inflater.inflate(R.layout.widget_review_collapsed, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewCollapsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block ends either in the return or in a break. A break leaves id set to the last lookup
    // attempted, which is the view that was missing.
    missingId: {
      id = R.id.productRatedBar;
      AMRatingBar productRatedBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatedBar == null) {
        break missingId;
      }

      // ProgressBar is the platform widget, so a subclass of it under this id also binds.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.writeReviewButton;
      // This is the app's own MaterialButton type from com.evvania.android.widget. A view of
      // another class under this id fails on cast.
      MaterialButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      return new WidgetReviewCollapsedBinding(rootView, productRatedBar, progressBar,
          subtitleTextView, titleTextView, writeReviewButton);
    }
    // For example, a layout lacking the subtitle view passes the first two checks, breaks at the
    // third and reports a name ending in id/subtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
