package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.elite.box.widget.EliteDashboardUpcomingBoxDeliveryInfoWidget;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_upcoming_box.xml'.
 */
public final class WidgetEliteDashboardUpcomingBoxBinding implements ViewBinding {
  /**
   * When built through inflate() this is the parent passed in, not a view from
   * widget_elite_dashboard_upcoming_box.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'billingDateTextView'.
   */
  @NonNull
  public final TextView billingDateTextView;

  /**
   * The view 'boxImageView'.
   */
  @NonNull
  public final ImageView boxImageView;

  /**
   * The view 'deliveryDateTextView'.
   */
  @NonNull
  public final TextView deliveryDateTextView;

  /**
   * The view 'estimatedDeliveryWidget'.
   */
  @NonNull
  public final EliteDashboardUpcomingBoxDeliveryInfoWidget estimatedDeliveryWidget;

  /**
   * The view 'infoCardView'.
   */
  @NonNull
  public final MaterialCardView infoCardView;

  /**
   * The view 'shippingDateTextView'.
   */
  @NonNull
  public final TextView shippingDateTextView;

  /**
   * The view 'titleTextView'.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * The view 'unavailableInfoTextView'.
   */
  @NonNull
  public final TextView unavailableInfoTextView;

  /**
   * The view 'upcomingBoxInfoView'.
   */
  @NonNull
  public final RelativeLayout upcomingBoxInfoView;

  /**
   * Takes the nine views in field order. bind() calls it only after each one was found, so no
   * field is ever null.
   */
  private WidgetEliteDashboardUpcomingBoxBinding(@NonNull View rootView,
      @NonNull TextView billingDateTextView, @NonNull ImageView boxImageView,
      @NonNull TextView deliveryDateTextView,
      @NonNull EliteDashboardUpcomingBoxDeliveryInfoWidget estimatedDeliveryWidget,
      @NonNull MaterialCardView infoCardView, @NonNull TextView shippingDateTextView,
      @NonNull TextView titleTextView, @NonNull TextView unavailableInfoTextView,
      @NonNull RelativeLayout upcomingBoxInfoView) {
    this.rootView = rootView;
    this.billingDateTextView = billingDateTextView;
    this.boxImageView = boxImageView;
    this.deliveryDateTextView = deliveryDateTextView;
    this.estimatedDeliveryWidget = estimatedDeliveryWidget;
    this.infoCardView = infoCardView;
    this.shippingDateTextView = shippingDateTextView;
    this.titleTextView = titleTextView;
    this.unavailableInfoTextView = unavailableInfoTextView;
    this.upcomingBoxInfoView = upcomingBoxInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardUpcomingBoxBinding} by inflating R.layout.widget_elite_dashboard_upcoming_box, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardUpcomingBoxBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardUpcomingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent throws here with the message "parent"
    // instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the layout's views to parent. bind(parent)
    // depends on that, because it searches only parent's tree.
    inflater.inflate(R.layout.widget_elite_dashboard_upcoming_box, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardUpcomingBoxBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardUpcomingBoxBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardUpcomingBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view, and
    // views after it are not checked.
    missingId: {
      id = R.id.billingDateTextView;
      TextView billingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingDateTextView == null) {
        break missingId;
      }

      id = R.id.boxImageView;
      // Declared as ImageView, so any ImageView subclass under this id passes, while a view of
      // another class throws ClassCastException.
      ImageView boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.deliveryDateTextView;
      TextView deliveryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTextView == null) {
        break missingId;
      }

      id = R.id.estimatedDeliveryWidget;
      // The found view must be an EliteDashboardUpcomingBoxDeliveryInfoWidget or a subclass,
      // otherwise the cast throws ClassCastException.
      EliteDashboardUpcomingBoxDeliveryInfoWidget estimatedDeliveryWidget = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryWidget == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      MaterialCardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.shippingDateTextView;
      TextView shippingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unavailableInfoTextView;
      TextView unavailableInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableInfoTextView == null) {
        break missingId;
      }

      id = R.id.upcomingBoxInfoView;
      // The view with this id must be a RelativeLayout or a subclass of it.
      RelativeLayout upcomingBoxInfoView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBoxInfoView == null) {
        break missingId;
      }

      return new WidgetEliteDashboardUpcomingBoxBinding(rootView, billingDateTextView, boxImageView,
          deliveryDateTextView, estimatedDeliveryWidget, infoCardView, shippingDateTextView,
          titleTextView, unavailableInfoTextView, upcomingBoxInfoView);
    }
    // Converts the integer id into a name such as "com.evvania.android:id/infoCardView" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
