/*
 * Scrolling side menu that shows the customer's profile header above a list of checkable items.
 * The constructor inflates the layout into the view itself and binds its children; owners then
 * push in the profile, mark the current page with setCheckedItem and register one callback. That
 * callback goes both to the header and to item clicks, which report the clicked view's id and
 * visible label.
 */
package com.evvania.android.ui.navigation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.ProfileHeaderView;

public class SideNavigationView extends ScrollView {

    @BindView(R.id.profileHeaderView) ProfileHeaderView profileHeaderView;
    @BindView(R.id.itemsContainer) ViewGroup itemsContainer;

    private MainNavigationViewCallback callback;

    public SideNavigationView(Context context) {
        // Delegates with no attributes so code-created and XML-inflated instances share one setup
        // path.
        this(context, null);
    }

    public SideNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children directly, which binding on
        // the next line requires.
        LayoutInflater.from(context).inflate(R.layout.view_side_navigation, this);
        ButterKnife.bind(this);
    }

    public void setCustomerProfile(UserModel user) {
        profileHeaderView.setUserDetails(user);
    }

    public void setCheckedItem(int itemId) {
        CheckedTextView checkedTextView = itemsContainer.findViewById(itemId);
        // itemId must name a CheckedTextView inside itemsContainer; only the given item is checked
        // here.
        checkedTextView.setChecked(true);

        // Scrolls the menu so the newly checked item is brought into view.
        ViewUtils.smoothScrollInMainNavigationView(this, checkedTextView);
    }

    /**
     * The same listener serves both header events and item selection.
     */
    public void setListener(MainNavigationViewCallback listener) {
        this.callback = listener;
        profileHeaderView.setListener(listener);
    }

    public interface MainNavigationViewCallback {
        /**
         * pageName is the item's displayed text, so it follows the current language.
         */
        void onItemSelected(int viewId, String pageName);
    }

    @SuppressWarnings("unused") @OnClick({
            R.id.itemOrders,
            R.id.itemInventory,
            R.id.itemPersonalInformation,
            R.id.itemPaymentMethods,
            R.id.itemAddressBook,
            R.id.itemMembershipPlan,
            R.id.itemReferAFriend,
            R.id.itemSettings,
            R.id.itemWishlist,
            R.id.itemRewards
    })
    void onItemClicked(CheckedTextView view) {
        // Clicks that happen before setListener has been called are dropped.
        if (callback != null) {
            callback.onItemSelected(view.getId(), view.getText().toString());
        }
    }
}
