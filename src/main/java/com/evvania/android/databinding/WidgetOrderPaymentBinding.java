/*
 * Binds the payment section of an order screen, whose root is a LinearLayout, to typed references
 * for an account payment widget and an info banner. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing. The root itself doubles as contentView.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.payment.widget.AccountPaymentWidget;
import com.evvania.android.widget.base.info.BannerWidget;

public final class WidgetOrderPaymentBinding implements ViewBinding {
    @NonNull
    public final AccountPaymentWidget accountPaymentWidget;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final BannerWidget infoWidget;
    @NonNull
    private final LinearLayout rootView;

    private WidgetOrderPaymentBinding(@NonNull LinearLayout rootView,
                                      @NonNull AccountPaymentWidget accountPaymentWidget,
                                      @NonNull LinearLayout contentView,
                                      @NonNull BannerWidget infoWidget) {
        this.rootView = rootView;
        this.accountPaymentWidget = accountPaymentWidget;
        this.contentView = contentView;
        this.infoWidget = infoWidget;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetOrderPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.accountPaymentWidget;
            AccountPaymentWidget accountPaymentWidget = ViewBindings.findChildViewById(rootView, id);
            if (accountPaymentWidget == null) {
                break missingId;
            }

            // The cast comes after the first lookup, so when accountPaymentWidget is absent the
            // missing-view exception is thrown whatever class the root has. contentView and the
            // stored root are the same object.
            LinearLayout contentView = (LinearLayout) rootView;
            id = R.id.infoWidget;
            BannerWidget infoWidget = ViewBindings.findChildViewById(rootView, id);
            if (infoWidget == null) {
                break missingId;
            }

            return new WidgetOrderPaymentBinding((LinearLayout) rootView, accountPaymentWidget, contentView, infoWidget);
        }

        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
