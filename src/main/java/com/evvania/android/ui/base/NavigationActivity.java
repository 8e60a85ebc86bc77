/*
 * Base activity for screens with a side navigation drawer. It fades in when opened, fills the
 * navigation view with the current customer and listens for its item taps, keeps the
 * unread-message badge in step with the customer's count, and closes an open drawer on Back
 * instead of leaving. The view fields are not set here: NavigationActivity_ViewBinding fills them,
 * and it must have run before any method touches them.
 */
package com.evvania.android.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Optional;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.managers.CustomerManager;
import com.evvania.android.util.TextFormatUtils;
import com.evvania.android.widget.DrawerMenuItem;
import com.evvania.android.widget.navigationview.MainNavigationView;
import com.evvania.android.widget.navigationview.model.NavigationItem;

public class NavigationActivity extends BaseActivity implements MainNavigationView.MainNavigationViewCallback {

    /**
     * Set by NavigationActivity_ViewBinding, and null again after its unbind.
     */
    DrawerLayout drawerLayout;
    MainNavigationView mainNavigationView;
    DrawerMenuItem drawerMenuItem;
    TextView unreadMessagesTextView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Plays a fade instead of the default transition when this activity opens.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupNavigationDrawer();
    }

    /**
     * Runs from onPostCreate and again from every onStart, so a screen the user returns to shows
     * the latest customer profile.
     */
    protected void setupNavigationDrawer() {
        mainNavigationView.setCustomerProfile(CustomerManager.getInstance().getCustomer());
        mainNavigationView.setListener(this);
    }

    /**
     * Wraps the id as a primary NavigationItem so the drawer can mark that entry as checked.
     */
    protected void checkNavigationMenuItem(int menuItemId) {
        NavigationItem navigationItem = NavigationItem.primary(menuItemId);
        mainNavigationView.setCheckedItem(navigationItem);
    }

    protected DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public void setTitleBar(String gtmCloseEventLabel) {
        final TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        // Layouts without a toolbarTitle view are skipped quietly.
        if (toolbarTitle != null) toolbarTitle.setText(TextFormatUtils.getSpannableTitle(gtmCloseEventLabel));
    }

    @Override protected void onStart() {
        super.onStart();

        setupNavigationDrawer();

        updateUnreadMessageCount(CustomerManager.getInstance().getUnreadMessageCount());
    }

    public void updateUnreadMessageCount(int unreadMessageCount) {
        // A count of 3 shows the badge and the text 3. A count of 0 or less hides the badge and
        // sets the text view to GONE.
        boolean hasUnreadMessages = unreadMessageCount > 0;

        drawerMenuItem.displayBadge(hasUnreadMessages);

        unreadMessagesTextView.setText(String.valueOf(unreadMessageCount));
        unreadMessagesTextView.setVisibility(hasUnreadMessages ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs the tap, routes to the chosen section, and only then closes the drawer.
     */
    @Override public void onItemSelected(NavigationItem navigationItem) {
        AnalyticsManager.trackTapOnSideNavigation(getApplicationContext(), navigationItem);

        NavigationUtils.navigateToAppSectionFromSideNavigation(this, navigationItem);

        drawerLayout.closeDrawers();
    }

    @Override public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The binding class wires this to the drawer menu item's click. It opens the drawer from the
     * start edge and records an analytics event.
     */
    @Optional
    public void onDrawerMenuItemClicked() {
        drawerLayout.openDrawer(GravityCompat.START);

        AnalyticsManager.pushEvent(getString(R.string.analytics_category_side_navigation),
                getString(R.string.analytics_event_action_open_menu));
    }
}
