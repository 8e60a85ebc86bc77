/*
 * Wraps the widget_side_navigation layout in a binding that exposes an items container, ten
 * checkable navigation entries, a profile header and an unread-messages label. inflate attaches
 * the layout under a caller-given parent and binds from that parent. bind resolves all thirteen
 * ids in a fixed order, and every one is required. The result is all-or-nothing: either every
 * field is populated, or an exception names the first id not found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.ProfileHeaderWidget;

import java.util.Objects;

public final class WidgetSideNavigationBinding implements ViewBinding {
    /**
     * Plain View because the root is the parent handed to inflate, whose type this class does not
     * constrain.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * All ten entries are CheckedTextView, so each can show a checked state; nothing in this class
     * sets or reads that state.
     */
    @NonNull
    public final CheckedTextView navAccountSettings;

    @NonNull
    public final CheckedTextView navCategories;

    @NonNull
    public final CheckedTextView navDebug;

    @NonNull
    public final CheckedTextView navEliteBox;

    @NonNull
    public final CheckedTextView navFeedback;

    @NonNull
    public final CheckedTextView navForYou;

    @NonNull
    public final CheckedTextView navLoyaltyRewards;

    @NonNull
    public final CheckedTextView navMessages;

    @NonNull
    public final CheckedTextView navOrders;

    @NonNull
    public final CheckedTextView navWishlist;

    @NonNull
    public final ProfileHeaderWidget profileHeaderWidget;

    @NonNull
    public final TextView unreadMessagesTextView;

    private WidgetSideNavigationBinding(@NonNull View rootView, @NonNull LinearLayout itemsContainer,
                                        @NonNull CheckedTextView navAccountSettings,
                                        @NonNull CheckedTextView navCategories, @NonNull CheckedTextView navDebug,
                                        @NonNull CheckedTextView navEliteBox, @NonNull CheckedTextView navFeedback,
                                        @NonNull CheckedTextView navForYou, @NonNull CheckedTextView navLoyaltyRewards,
                                        @NonNull CheckedTextView navMessages, @NonNull CheckedTextView navOrders,
                                        @NonNull CheckedTextView navWishlist, @NonNull ProfileHeaderWidget profileHeaderWidget,
                                        @NonNull TextView unreadMessagesTextView) {
        this.rootView = rootView;
        this.itemsContainer = itemsContainer;
        this.navAccountSettings = navAccountSettings;
        this.navCategories = navCategories;
        this.navDebug = navDebug;
        this.navEliteBox = navEliteBox;
        this.navFeedback = navFeedback;
        this.navForYou = navForYou;
        this.navLoyaltyRewards = navLoyaltyRewards;
        this.navMessages = navMessages;
        this.navOrders = navOrders;
        this.navWishlist = navWishlist;
        this.profileHeaderWidget = profileHeaderWidget;
        this.unreadMessagesTextView = unreadMessagesTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // A null parent is rejected here with a NullPointerException carrying the message
        // "parent", ahead of any inflation.
        Objects.requireNonNull(parent, "parent");
        // Passing parent as root attaches the inflated views to it, so the returned view is not
        // needed and binding proceeds from parent.
        inflater.inflate(R.layout.widget_side_navigation, parent);
        // Because bind searches all of parent, views parent already held before this call are
        // searched too.
        return bind(parent);
    }

    @NonNull
    public static WidgetSideNavigationBinding bind(@NonNull View rootView) {
        // Each lookup below overwrites id first, so the throw after the block reports whichever of
        // the thirteen ids failed first.
        int id;
        missingId: {
            id = R.id.itemsContainer;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            id = R.id.navAccountSettings;
            CheckedTextView navAccountSettings = ViewBindings.findChildViewById(rootView, id);
            if (navAccountSettings == null) {
                break missingId;
            }

            id = R.id.navCategories;
            CheckedTextView navCategories = ViewBindings.findChildViewById(rootView, id);
            if (navCategories == null) {
                break missingId;
            }

            // navDebug is required like every other entry, and no condition is attached to its
            // lookup, so a layout lacking it cannot be bound at all.
            id = R.id.navDebug;
            CheckedTextView navDebug = ViewBindings.findChildViewById(rootView, id);
            if (navDebug == null) {
                break missingId;
            }

            id = R.id.navEliteBox;
            CheckedTextView navEliteBox = ViewBindings.findChildViewById(rootView, id);
            if (navEliteBox == null) {
                break missingId;
            }

            id = R.id.navFeedback;
            CheckedTextView navFeedback = ViewBindings.findChildViewById(rootView, id);
            if (navFeedback == null) {
                break missingId;
            }

            id = R.id.navForYou;
            CheckedTextView navForYou = ViewBindings.findChildViewById(rootView, id);
            if (navForYou == null) {
                break missingId;
            }

            id = R.id.navLoyaltyRewards;
            CheckedTextView navLoyaltyRewards = ViewBindings.findChildViewById(rootView, id);
            if (navLoyaltyRewards == null) {
                break missingId;
            }

            id = R.id.navMessages;
            CheckedTextView navMessages = ViewBindings.findChildViewById(rootView, id);
            if (navMessages == null) {
                break missingId;
            }

            id = R.id.navOrders;
            CheckedTextView navOrders = ViewBindings.findChildViewById(rootView, id);
            if (navOrders == null) {
                break missingId;
            }

            id = R.id.navWishlist;
            CheckedTextView navWishlist = ViewBindings.findChildViewById(rootView, id);
            if (navWishlist == null) {
                break missingId;
            }

            id = R.id.profileHeaderWidget;
            ProfileHeaderWidget profileHeaderWidget = ViewBindings.findChildViewById(rootView, id);
            if (profileHeaderWidget == null) {
                break missingId;
            }

            // Checked last; it is reached only when all twelve earlier views exist.
            id = R.id.unreadMessagesTextView;
            TextView unreadMessagesTextView = ViewBindings.findChildViewById(rootView, id);
            if (unreadMessagesTextView == null) {
                break missingId;
            }

            // The children are passed by position, so the constructor's parameter order must stay
            // aligned with this call. Ten of them share the CheckedTextView type, so a swap would
            // still compile.
            return new WidgetSideNavigationBinding(rootView, itemsContainer, navAccountSettings,
                    navCategories, navDebug, navEliteBox, navFeedback, navForYou, navLoyaltyRewards,
                    navMessages, navOrders, navWishlist, profileHeaderWidget, unreadMessagesTextView);
        }
        // Example: with navFeedback absent, the lookups from itemsContainer through navEliteBox
        // succeed and the break leaves id at R.id.navFeedback. getResourceName turns that id into
        // the package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
