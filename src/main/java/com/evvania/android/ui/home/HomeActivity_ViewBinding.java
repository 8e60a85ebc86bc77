/*
 * Binds HomeActivity's promo bar and search view and connects four toolbar click targets to its
 * handlers, after the parent binding has bound the drawer views. The search view and the separate
 * search tap zone both call onSearchViewClicked. unbind clears this class's fields and listeners
 * first, then lets the parent clear the drawer bindings.
 */
package com.evvania.android.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.NavigationActivity_ViewBinding;
import com.evvania.android.widget.SearchView;
import com.evvania.android.widget.promobar.PromoBarWidget;

public class HomeActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private HomeActivity target;

  /**
   * Each saved view lets unbind remove the listener it was given.
   */
  private View searchViewField;

  private View searchViewTapView;

  private View cartMenuItemView;

  private View menuItemView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.promoBarView = Utils.findRequiredViewAsType(source, R.id.promoBarWidgetLayout, "field 'promoBarView'", PromoBarWidget.class);
    // The search view is both a bound field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.toolbarSearchView, "field 'searchView' and method 'onSearchViewClicked'");
    target.searchView = Utils.castView(view, R.id.toolbarSearchView, "field 'searchView'", SearchView.class);
    searchViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClicked();
      }
    });
    // A second target for the same handler. Only its listener is kept; it gets no field.
    view = Utils.findRequiredView(source, R.id.search_tap_zone, "method 'onSearchViewClicked'");
    searchViewTapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarCartMenuItem, "method 'onCartMenuItemClicked'");
    cartMenuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartMenuItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarMenuItem, "method 'onMenuItemClicked'");
    menuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws if unbind already ran, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoBarView = null;
    target.searchView = null;

    searchViewField.setOnClickListener(null);
    searchViewField = null;
    searchViewTapView.setOnClickListener(null);
    searchViewTapView = null;
    cartMenuItemView.setOnClickListener(null);
    cartMenuItemView = null;
    menuItemView.setOnClickListener(null);
    menuItemView = null;

    // Runs last so the drawer fields are cleared after this class's own fields.
    super.unbind();
  }
}
