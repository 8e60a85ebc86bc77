/*
 * Butter Knife binding for NavigationActivity that layers on top of the base activity binding. The
 * constructor lets the superclass bind its own fields first, then finds the drawer, side
 * navigation, menu item and unread counter, and routes debounced menu item clicks to
 * onDrawerMenuItemClicked. unbind clears these fields and the listener, then calls the superclass
 * so the base bindings are released last.
 */
package com.evvania.android.ui.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.ui.navigation.widget.SideNavigationView;
import com.evvania.android.widget.DrawerMenuItem;

public class NavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NavigationActivity target;

    private View drawerMenuItemView;

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        // Base fields are bound before this class's, so the subclass may rely on them.
        super(target, source);

        // Kept separately from the superclass copy so each level can detect its own repeated
        // unbind.
        this.target = target;

        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.mainNavigationView = Utils.findRequiredViewAsType(source, R.id.mainNavigationView, "field 'mainNavigationView'", SideNavigationView.class);
        // Looked up as a plain View first because the same reference is kept for detaching the
        // listener later.
        view = Utils.findRequiredView(source, R.id.drawerMenuItem, "field 'drawerMenuItem'");
        target.drawerMenuItem = Utils.castView(view, R.id.drawerMenuItem, "field 'drawerMenuItem'", DrawerMenuItem.class);
        drawerMenuItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerMenuItemClicked();
            }
        });
        // The field name differs from the layout id unreadMessages; both must stay as they are for
        // the lookup and assignment to match.
        target.unreadMessagesTextView = Utils.findRequiredViewAsType(source, R.id.unreadMessages, "field 'unreadMessagesTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        // A second call throws before either this level or the base binding is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.mainNavigationView = null;
        target.drawerMenuItem = null;
        target.unreadMessagesTextView = null;

        drawerMenuItemView.setOnClickListener(null);
        drawerMenuItemView = null;

        // Runs last, reversing the constructor order, and @CallSuper requires subclasses to keep
        // this call.
        super.unbind();
    }
}
