package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_paused_boxes.xml'.
 */
public final class WidgetEliteDashboardPausedBoxesBinding implements ViewBinding {
  /**
   * Set only by bind(). When created through inflate() this is the given parent rather than a view
   * declared in the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'pausedBoxImageView'.
   */
  @NonNull
  public final AspectRatioImageView pausedBoxImageView;

  /**
   * The view 'subtitleTextView'.
   */
  @NonNull
  public final TextView subtitleTextView;

  /**
   * The view 'titleTextView'.
   */
  @NonNull
  public final TextView titleTextView;

  private WidgetEliteDashboardPausedBoxesBinding(@NonNull View rootView,
      @NonNull AspectRatioImageView pausedBoxImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.pausedBoxImageView = pausedBoxImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardPausedBoxesBinding} by inflating R.layout.widget_elite_dashboard_paused_boxes, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardPausedBoxesBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardPausedBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guards at runtime what @NonNull only documents, so passing null throws here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind(parent) find the new views. Inflating without
    // attaching would leave them outside parent's tree.
    inflater.inflate(R.layout.widget_elite_dashboard_paused_boxes, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardPausedBoxesBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardPausedBoxesBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardPausedBoxesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pausedBoxImageView;
      // If the view found is not an AspectRatioImageView, the implicit cast throws
      // ClassCastException, not the missing-view exception.
      AspectRatioImageView pausedBoxImageView = ViewBindings.findChildViewById(rootView, id);
      if (pausedBoxImageView == null) {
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

      return new WidgetEliteDashboardPausedBoxesBinding(rootView, pausedBoxImageView,
          subtitleTextView, titleTextView);
    }
    // Reached only through a break, when id names the first view not found. The message carries
    // its resource name, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
