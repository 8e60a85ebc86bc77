/*
 * Binds HomePageActivity's views and click handlers to its content view.
 * NavigationActivity_ViewBinding binds the base class's views first. The constructor looks up each
 * view by id and writes it into the activity's fields, and unbind undoes this. A second unbind
 * throws, because target is cleared on the first.
 */
package com.evvania.android.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.navigation.NavigationActivity_ViewBinding;
import com.evvania.android.widget.SearchView;
import com.evvania.android.widget.promobar.PromoBarViewExpanded;
import com.google.android.material.tabs.TabLayout;

public class HomePageActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private HomePageActivity target;

  /**
   * These view fields are kept only so that unbind can remove the click listeners set on them.
   */
  private View view7f0a0336;

  private View view7f0a00b6;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing.
    // searchView is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onSearchViewClicked'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", SearchView.class);
    view7f0a0336 = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a fast double tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClicked();
      }
    });
    target.promoBarViewExpanded = Utils.findRequiredViewAsType(source, R.id.promoBarView, "field 'promoBarViewExpanded'", PromoBarViewExpanded.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cartMenuItem, "method 'onCartMenuItemClicked'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartMenuItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.promoBarViewExpanded = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0a0336.setOnClickListener(null);
    view7f0a0336 = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;

    // The base class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
