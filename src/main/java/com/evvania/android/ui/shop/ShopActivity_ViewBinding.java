/*
 * Binds five ShopActivity views into its fields on top of the views the BaseActivity binding
 * handles, and clears them on unbind before delegating back to the base. The constructor fails if
 * any view is missing or has the wrong type. A second unbind throws.
 */
package com.evvania.android.ui.shop;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.widget.CustomerNotificationPopup;
import com.evvania.android.widget.promobar.PromoBarViewExpanded;
import com.google.android.material.tabs.TabLayout;

public class ShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    // The base binding binds its own views before this class looks up the shop-specific ones.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.promoBarViewExpanded = Utils.findRequiredViewAsType(source, R.id.promo_bar_view_expanded, "field 'promoBarViewExpanded'", PromoBarViewExpanded.class);
    target.customerNotificationsPopup = Utils.findRequiredViewAsType(source, R.id.customerNotificationsPopup, "field 'customerNotificationsPopup'", CustomerNotificationPopup.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated call throw at the check above, before it can reach the
    // base unbind again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.progressBar = null;
    target.promoBarViewExpanded = null;
    target.customerNotificationsPopup = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
