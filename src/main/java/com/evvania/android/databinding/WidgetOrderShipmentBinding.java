/*
 * Binds the shipment section of an order screen, whose root is a LinearLayout, to typed references
 * for its banner, delivery texts, header, item list, status progress widget and two tracking
 * buttons. bind resolves ten children by id in a fixed order. At the first one not found it stops
 * and throws a NullPointerException naming that id. Only after every lookup succeeds does the
 * private constructor store the references in final fields. The root is exposed both as
 * contentLayout and through getRoot.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.order.status.OrderStatusProgressWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.info.BannerWidget;

public final class WidgetOrderShipmentBinding implements ViewBinding {
    @NonNull
    public final BannerWidget bannerWidget;
    /**
     * The same object as the root, not a child found by id; bind assigns it from a cast of the
     * view it was given.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView deliveryLabelTextView;
    @NonNull
    public final LinearLayout estimatedDeliveryContentLayout;
    @NonNull
    public final TextView estimatedDeliveryTextView;
    @NonNull
    public final LinearLayout shipmentHeaderContentLayout;
    @NonNull
    public final TextView shipmentInfoTextView;
    @NonNull
    public final RecyclerView shipmentRecyclerView;
    @NonNull
    public final OrderStatusProgressWidget statusProgressWidget;
    @NonNull
    public final MaterialButton trackOrderButton;
    @NonNull
    public final MaterialButton trackReturnButton;
    /**
     * Returned by getRoot; it is the view passed to bind, so inflation and attachment stay with
     * the caller.
     */
    @NonNull
    private final LinearLayout rootView;

    private WidgetOrderShipmentBinding(@NonNull LinearLayout rootView,
                                       @NonNull BannerWidget bannerWidget,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull TextView deliveryLabelTextView,
                                       @NonNull LinearLayout estimatedDeliveryContentLayout,
                                       @NonNull TextView estimatedDeliveryTextView,
                                       @NonNull LinearLayout shipmentHeaderContentLayout,
                                       @NonNull TextView shipmentInfoTextView,
                                       @NonNull RecyclerView shipmentRecyclerView,
                                       @NonNull OrderStatusProgressWidget statusProgressWidget,
                                       @NonNull MaterialButton trackOrderButton,
                                       @NonNull MaterialButton trackReturnButton) {
        this.rootView = rootView;
        this.bannerWidget = bannerWidget;
        this.contentLayout = contentLayout;
        this.deliveryLabelTextView = deliveryLabelTextView;
        this.estimatedDeliveryContentLayout = estimatedDeliveryContentLayout;
        this.estimatedDeliveryTextView = estimatedDeliveryTextView;
        this.shipmentHeaderContentLayout = shipmentHeaderContentLayout;
        this.shipmentInfoTextView = shipmentInfoTextView;
        this.shipmentRecyclerView = shipmentRecyclerView;
        this.statusProgressWidget = statusProgressWidget;
        this.trackOrderButton = trackOrderButton;
        this.trackReturnButton = trackReturnButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetOrderShipmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the view that was missing.
        int id;
        // A null result breaks out of this labeled block, skipping the constructor and reaching
        // the throw. Because checks run in the order below, when both deliveryLabelTextView and
        // trackReturnButton are absent the message names deliveryLabelTextView.
        missingId:
        {
            id = R.id.bannerWidget;
            // findChildViewById searches the root's descendants, not the root itself. The result
            // type is taken from the assigned variable, so a view of another class under this id
            // fails with ClassCastException.
            BannerWidget bannerWidget = ViewBindings.findChildViewById(rootView, id);
            if (bannerWidget == null) {
                break missingId;
            }

            // This cast sits after the bannerWidget check, so a missing banner is reported even if
            // the root is not a LinearLayout. Otherwise a wrong root type fails here with
            // ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.deliveryLabelTextView;
            TextView deliveryLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLabelTextView == null) {
                break missingId;
            }

            id = R.id.estimatedDeliveryContentLayout;
            LinearLayout estimatedDeliveryContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryContentLayout == null) {
                break missingId;
            }

            id = R.id.estimatedDeliveryTextView;
            TextView estimatedDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryTextView == null) {
                break missingId;
            }

            id = R.id.shipmentHeaderContentLayout;
            LinearLayout shipmentHeaderContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (shipmentHeaderContentLayout == null) {
                break missingId;
            }

            id = R.id.shipmentInfoTextView;
            TextView shipmentInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (shipmentInfoTextView == null) {
                break missingId;
            }

            id = R.id.shipmentRecyclerView;
            RecyclerView shipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shipmentRecyclerView == null) {
                break missingId;
            }

            id = R.id.statusProgressWidget;
            OrderStatusProgressWidget statusProgressWidget = ViewBindings.findChildViewById(rootView, id);
            if (statusProgressWidget == null) {
                break missingId;
            }

            id = R.id.trackOrderButton;
            MaterialButton trackOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (trackOrderButton == null) {
                break missingId;
            }

            id = R.id.trackReturnButton;
            MaterialButton trackReturnButton = ViewBindings.findChildViewById(rootView, id);
            if (trackReturnButton == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is cast again for the field
            // typed LinearLayout.
            return new WidgetOrderShipmentBinding((LinearLayout) rootView, bannerWidget, contentLayout,
                    deliveryLabelTextView, estimatedDeliveryContentLayout, estimatedDeliveryTextView,
                    shipmentHeaderContentLayout, shipmentInfoTextView, shipmentRecyclerView,
                    statusProgressWidget, trackOrderButton, trackReturnButton);
        }

        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
