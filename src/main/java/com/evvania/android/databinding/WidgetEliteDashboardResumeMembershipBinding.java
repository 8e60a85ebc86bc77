package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_resume_membership.xml'.
 */
public final class WidgetEliteDashboardResumeMembershipBinding implements ViewBinding {
  /**
   * Equals the parent passed to inflate(), since the layout's views are added to that parent and
   * the parent is what gets bound.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'boxImageView'.
   */
  @NonNull
  public final AspectRatioImageView boxImageView;

  /**
   * The view 'infoCardView'.
   */
  @NonNull
  public final MaterialCardView infoCardView;

  /**
   * The view 'resumeMembershipButton'.
   */
  @NonNull
  public final MaterialButton resumeMembershipButton;

  private WidgetEliteDashboardResumeMembershipBinding(@NonNull View rootView,
      @NonNull AspectRatioImageView boxImageView, @NonNull MaterialCardView infoCardView,
      @NonNull MaterialButton resumeMembershipButton) {
    this.rootView = rootView;
    this.boxImageView = boxImageView;
    this.infoCardView = infoCardView;
    this.resumeMembershipButton = resumeMembershipButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardResumeMembershipBinding} by inflating R.layout.widget_elite_dashboard_resume_membership, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardResumeMembershipBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardResumeMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because @NonNull alone does not stop a null at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent puts the new views inside it, so the lookups in bind(parent) can find
    // them.
    inflater.inflate(R.layout.widget_elite_dashboard_resume_membership, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardResumeMembershipBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardResumeMembershipBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardResumeMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first missing view, whose id is left in id for the
    // message below.
    missingId: {
      id = R.id.boxImageView;
      AspectRatioImageView boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      MaterialCardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.resumeMembershipButton;
      // The declared type is com.evvania.android.widget.MaterialButton, so the view with this id
      // must be that class or a subclass, otherwise the cast throws ClassCastException.
      MaterialButton resumeMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeMembershipButton == null) {
        break missingId;
      }

      return new WidgetEliteDashboardResumeMembershipBinding(rootView, boxImageView, infoCardView,
          resumeMembershipButton);
    }
    // Only the first missing view is reported, by resource name rather than integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
