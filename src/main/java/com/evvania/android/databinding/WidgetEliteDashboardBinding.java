/*
 * Collects the eight widgets of the elite dashboard layout: header, address, upcoming box,
 * delivered box, paused boxes, resume membership, returns and exchanges, and error. Each is a
 * custom widget class, so callers get those types directly without casting. inflate places the
 * layout's views into a given parent and binds against it. bind resolves the eight IDs in order
 * and constructs the binding only when every one is present; otherwise it throws with the name of
 * the first missing ID.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.elite.box.widget.EliteDashboardAddressWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardDeliveredBoxWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardErrorWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardHeaderWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardPausedBoxesWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardResumeMembershipWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardReturnsAndExchangesWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardUpcomingBoxWidget;

public final class WidgetEliteDashboardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EliteDashboardAddressWidget addressWidget;

  @NonNull
  public final EliteDashboardDeliveredBoxWidget deliveredBoxWidget;

  @NonNull
  public final EliteDashboardErrorWidget errorWidget;

  @NonNull
  public final EliteDashboardHeaderWidget headerWidget;

  /**
   * Resolved from R.id.pausedBoxesSection, so this field's name follows that ID rather than its
   * widget type.
   */
  @NonNull
  public final EliteDashboardPausedBoxesWidget pausedBoxesSection;

  @NonNull
  public final EliteDashboardResumeMembershipWidget resumeMembershipWidget;

  @NonNull
  public final EliteDashboardReturnsAndExchangesWidget returnsAndExchangesWidget;

  @NonNull
  public final EliteDashboardUpcomingBoxWidget upcomingBoxWidget;

  /**
   * Only bind calls this, and only after all eight lookups are non-null, so every field holds a
   * live view from the inflated layout.
   */
  private WidgetEliteDashboardBinding(@NonNull View rootView,
      @NonNull EliteDashboardAddressWidget addressWidget,
      @NonNull EliteDashboardDeliveredBoxWidget deliveredBoxWidget,
      @NonNull EliteDashboardErrorWidget errorWidget,
      @NonNull EliteDashboardHeaderWidget headerWidget,
      @NonNull EliteDashboardPausedBoxesWidget pausedBoxesSection,
      @NonNull EliteDashboardResumeMembershipWidget resumeMembershipWidget,
      @NonNull EliteDashboardReturnsAndExchangesWidget returnsAndExchangesWidget,
      @NonNull EliteDashboardUpcomingBoxWidget upcomingBoxWidget) {
    this.rootView = rootView;
    this.addressWidget = addressWidget;
    this.deliveredBoxWidget = deliveredBoxWidget;
    this.errorWidget = errorWidget;
    this.headerWidget = headerWidget;
    this.pausedBoxesSection = pausedBoxesSection;
    this.resumeMembershipWidget = resumeMembershipWidget;
    this.returnsAndExchangesWidget = returnsAndExchangesWidget;
    this.upcomingBoxWidget = upcomingBoxWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent from Java callers, where @NonNull is only a hint; without it
    // the failure would surface inside the inflater instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_elite_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteDashboardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can report exactly which ID failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below it and skips the return,
    // so the exception is built in one place only.
    missingId: {
      id = R.id.addressWidget;
      // The generic result type is inferred from the declared variable, so no cast is written. A
      // view with this ID but a different class would fail here with a ClassCastException, not
      // with the missing-view error.
      EliteDashboardAddressWidget addressWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressWidget == null) {
        break missingId;
      }

      id = R.id.deliveredBoxWidget;
      EliteDashboardDeliveredBoxWidget deliveredBoxWidget = ViewBindings.findChildViewById(rootView, id);
      if (deliveredBoxWidget == null) {
        break missingId;
      }

      id = R.id.errorWidget;
      EliteDashboardErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.headerWidget;
      EliteDashboardHeaderWidget headerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.pausedBoxesSection;
      EliteDashboardPausedBoxesWidget pausedBoxesSection = ViewBindings.findChildViewById(rootView, id);
      if (pausedBoxesSection == null) {
        break missingId;
      }

      id = R.id.resumeMembershipWidget;
      EliteDashboardResumeMembershipWidget resumeMembershipWidget = ViewBindings.findChildViewById(rootView, id);
      if (resumeMembershipWidget == null) {
        break missingId;
      }

      id = R.id.returnsAndExchangesWidget;
      EliteDashboardReturnsAndExchangesWidget returnsAndExchangesWidget = ViewBindings.findChildViewById(rootView, id);
      if (returnsAndExchangesWidget == null) {
        break missingId;
      }

      // With this order, if both errorWidget and upcomingBoxWidget were absent, the message would
      // name errorWidget because it is checked earlier.
      id = R.id.upcomingBoxWidget;
      EliteDashboardUpcomingBoxWidget upcomingBoxWidget = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBoxWidget == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share the
      // supertype View only through different subclasses, so a swap would not compile.
      return new WidgetEliteDashboardBinding(rootView, addressWidget, deliveredBoxWidget,
          errorWidget, headerWidget, pausedBoxesSection, resumeMembershipWidget,
          returnsAndExchangesWidget, upcomingBoxWidget);
    }
    // id is the last value assigned before the break, the ID of the first widget that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
