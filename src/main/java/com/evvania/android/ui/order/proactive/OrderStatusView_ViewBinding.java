/*
 * Looks up the order-status row's child views inside a source view, stores them in an
 * OrderStatusView's fields, and clears those fields again on unbind. The constructor does every
 * lookup at once, so each listed id must be present in the source hierarchy before the binding is
 * created. Unbind may run only once per binding, and afterwards the target holds no view
 * references from it.
 */
package com.evvania.android.ui.order.proactive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public class OrderStatusView_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here marks a binding that has
     * already been cleared.
     */
    private OrderStatusView target;

    public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or the found
        // view has another type, so the target is never silently left with a missing view.
        target.multipleItemsBgImage = Utils.findRequiredViewAsType(source, R.id.multiple_items_bg_image_view, "field 'multipleItemsBgImage'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AspectRatioImageView.class);
        target.orderSummaryTextView = Utils.findRequiredViewAsType(source, R.id.order_summary_text_view, "field 'orderSummaryTextView'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", StatusProgressView.class);
        // Plain findRequiredView keeps the result typed as View, since these three fields need no
        // narrower type.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.additionalInfoContainer = Utils.findRequiredView(source, R.id.additional_info_container, "field 'additionalInfoContainer'");
        target.topSeparator = Utils.findRequiredView(source, R.id.top_separator, "field 'topSeparator'");
        target.shortDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.short_description_text_view, "field 'shortDescriptionTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
        target.statusIconImageView = Utils.findRequiredViewAsType(source, R.id.status_image_view, "field 'statusIconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderStatusView target = this.target;
        // Reading and then nulling the field makes a second unbind call fail here instead of
        // clearing an already cleared target again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleItemsBgImage = null;
        target.imageView = null;
        target.orderSummaryTextView = null;
        target.progressView = null;
        target.contentLayout = null;
        target.additionalInfoContainer = null;
        target.topSeparator = null;
        target.shortDescriptionTextView = null;
        target.descriptionTextView = null;
        target.statusIconImageView = null;
    }
}
