package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_header.xml'.
 */
public final class WidgetEliteDashboardHeaderBinding implements ViewBinding {
  /**
   * Holds the parent from inflate() or the view given to bind(), and getRoot() returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'extraInfoContent'.
   */
  @NonNull
  public final MaterialCardView extraInfoContent;

  /**
   * The view 'extraInfoTextView'.
   */
  @NonNull
  public final TextView extraInfoTextView;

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

  private WidgetEliteDashboardHeaderBinding(@NonNull View rootView,
      @NonNull MaterialCardView extraInfoContent, @NonNull TextView extraInfoTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.extraInfoContent = extraInfoContent;
    this.extraInfoTextView = extraInfoTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardHeaderBinding} by inflating R.layout.widget_elite_dashboard_header, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardHeaderBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with the message "parent" because @NonNull is only an annotation and
    // inflation must not start without a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_elite_dashboard_header, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardHeaderBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardHeaderBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in a return or in a break. A break leaves id set to the missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.extraInfoContent;
      // Lookups run in field order, and only the first missing view is named in the exception.
      MaterialCardView extraInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContent == null) {
        break missingId;
      }

      id = R.id.extraInfoTextView;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // R.id.titleTextView is one id shared by several layouts. If rootView holds more than one of
      // them, the lookup gets whichever match the search reaches first.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetEliteDashboardHeaderBinding(rootView, extraInfoContent, extraInfoTextView,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
