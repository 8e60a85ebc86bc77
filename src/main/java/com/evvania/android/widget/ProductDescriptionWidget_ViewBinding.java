/*
 * Binds ProductDescriptionWidget's tab layout and pager fields to views in its inflated layout,
 * failing when either id is missing or has another type. unbind clears both fields again.
 */
package com.evvania.android.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.google.android.material.tabs.TabLayout;

public class ProductDescriptionWidget_ViewBinding implements Unbinder {
  private ProductDescriptionWidget target;

  @UiThread
  public ProductDescriptionWidget_ViewBinding(ProductDescriptionWidget target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_info, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDescriptionWidget target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
