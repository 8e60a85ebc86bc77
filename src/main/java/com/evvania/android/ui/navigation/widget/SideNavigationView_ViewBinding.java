/*
 * Butter Knife binding for SideNavigationView that finds the profile header and item container,
 * then wires ten required menu items to the view's onItemClicked through debounced listeners. Each
 * handler casts the clicked view to CheckedTextView before passing it on. The ten item references
 * are kept only so unbind can detach their listeners; unbind may run once, clearing the target
 * first and then each field and listener.
 */
package com.evvania.android.ui.navigation.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ProfileHeaderView;

public class SideNavigationView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its null value marks the binding as already released.
     */
    private SideNavigationView target;

    /**
     * Field numbering follows the wiring order below rather than the menu layout: this one holds
     * the personal information item.
     */
    private View itemView1;
    /**
     * Holds the wishlist item.
     */
    private View itemView2;
    /**
     * Holds the orders item.
     */
    private View itemView3;
    /**
     * Holds the inventory item.
     */
    private View itemView4;
    /**
     * Holds the refer-a-friend item.
     */
    private View itemView5;
    /**
     * Holds the payment methods item.
     */
    private View itemView6;
    /**
     * Holds the rewards item.
     */
    private View itemView7;
    /**
     * Holds the address book item.
     */
    private View itemView8;
    /**
     * Holds the membership plan item.
     */
    private View itemView9;
    /**
     * Holds the settings item.
     */
    private View itemView10;

    public SideNavigationView_ViewBinding(SideNavigationView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the id is missing or the view has the
        // wrong type.
        target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.profileHeaderView, "field 'profileHeaderView'", ProfileHeaderView.class);
        target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.itemsContainer, "field 'itemsContainer'", ViewGroup.class);
        // Every menu item id listed in the view's @OnClick must exist in the layout, or
        // construction fails here.
        view = Utils.findRequiredView(source, R.id.itemPersonalInformation, "method 'onItemClicked'");
        itemView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam throws, naming doClick and onItemClicked, if the clicked view is not a
                // CheckedTextView; the same holds for all ten items.
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Same wiring as above; only the id and the field that keeps the view differ.
        view = Utils.findRequiredView(source, R.id.itemWishlist, "method 'onItemClicked'");
        itemView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Orders item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemOrders, "method 'onItemClicked'");
        itemView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Inventory item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemInventory, "method 'onItemClicked'");
        itemView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Refer-a-friend item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemReferAFriend, "method 'onItemClicked'");
        itemView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Payment methods item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemPaymentMethods, "method 'onItemClicked'");
        itemView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Rewards item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemRewards, "method 'onItemClicked'");
        itemView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Address book item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemAddressBook, "method 'onItemClicked'");
        itemView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Membership plan item, routed to the same handler.
        view = Utils.findRequiredView(source, R.id.itemMembershipPlan, "method 'onItemClicked'");
        itemView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
        // Settings item, the last of the ten; adding an item to @OnClick needs a matching field,
        // block and unbind step.
        view = Utils.findRequiredView(source, R.id.itemSettings, "method 'onItemClicked'");
        itemView10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked(Utils.castParam(p0, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SideNavigationView target = this.target;
        // A second unbind throws before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view's fields lets them be released with the layout.
        target.profileHeaderView = null;
        target.itemsContainer = null;

        // Each of the ten items loses its listener, so later taps no longer reach onItemClicked.
        itemView1.setOnClickListener(null);
        itemView1 = null;
        itemView2.setOnClickListener(null);
        itemView2 = null;
        itemView3.setOnClickListener(null);
        itemView3 = null;
        itemView4.setOnClickListener(null);
        itemView4 = null;
        itemView5.setOnClickListener(null);
        itemView5 = null;
        itemView6.setOnClickListener(null);
        itemView6 = null;
        itemView7.setOnClickListener(null);
        itemView7 = null;
        itemView8.setOnClickListener(null);
        itemView8 = null;
        itemView9.setOnClickListener(null);
        itemView9 = null;
        // Last of the ten detach steps; the order matches the fields, not the layout.
        itemView10.setOnClickListener(null);
        itemView10 = null;
    }
}
