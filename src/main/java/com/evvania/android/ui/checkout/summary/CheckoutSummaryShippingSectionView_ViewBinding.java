/*
 * Binds the shipping section's nine views to their fields and wires the promoted-method
 * container's click to onContainerClicked. unbind() clears the fields and the click listener and
 * fails if called twice.
 */
package com.evvania.android.ui.checkout.summary;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CheckoutSummaryShippingSectionView_ViewBinding implements Unbinder {
    /**
     * This reference is nulled on unbind, so a repeated unbind() is detected.
     */
    private CheckoutSummaryShippingSectionView target;

    /**
     * The container is kept here as well, so unbind() can remove its click listener after the
     * target's fields are cleared.
     */
    private View promotedShippingMethodContainerView;

    public CheckoutSummaryShippingSectionView_ViewBinding(final CheckoutSummaryShippingSectionView target,
                                                          View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so
        // layout mismatches fail at construction.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
        View view;
        // The description names both the field and the click method, so a lookup failure reports
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.promoted_shipping_method_container, "field 'promotedShippingMethodContainer' and method 'onContainerClicked'");
        target.promotedShippingMethodContainer = view;
        promotedShippingMethodContainerView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow too quickly after one
        // it handled, so a double tap flips the switch once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, not this.target, so the click still
                // reaches the view captured at bind time.
                target.onContainerClicked();
            }
        });
        target.promotedShippingMethodSwitch = Utils.findRequiredViewAsType(source, R.id.promoted_shipping_method_switch, "field 'promotedShippingMethodSwitch'", Switch.class);
        target.promotedShippingMethodTitleTextView = Utils.findRequiredViewAsType(source, R.id.promoted_shipping_method_title_text_view, "field 'promotedShippingMethodTitleTextView'", TextView.class);
        target.promotedShippingMethodSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.promoted_shipping_method_subtitle_text_view, "field 'promotedShippingMethodSubtitleTextView'", TextView.class);
        target.disclaimerTextView = Utils.findRequiredViewAsType(source, R.id.disclaimer_text_view, "field 'disclaimerTextView'", TextView.class);
        target.extraInfoTextView = Utils.findRequiredViewAsType(source, R.id.extra_info_text_view, "field 'extraInfoTextView'", TextView.class);
        target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
    }

    @Override
    public void unbind() {
        CheckoutSummaryShippingSectionView target = this.target;
        // The state check comes before any clearing, so a second call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.subtitleTextView = null;
        target.promotedShippingMethodContainer = null;
        target.promotedShippingMethodSwitch = null;
        target.promotedShippingMethodTitleTextView = null;
        target.promotedShippingMethodSubtitleTextView = null;
        target.disclaimerTextView = null;
        target.extraInfoTextView = null;
        target.bottomSeparator = null;

        // Removing the click listener breaks the link from the container back to the target
        // through the anonymous listener.
        promotedShippingMethodContainerView.setOnClickListener(null);
        promotedShippingMethodContainerView = null;
    }
}
