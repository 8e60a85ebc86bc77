/*
 * Binds CartActivity's views on top of the fields bound by BaseActivity_ViewBinding, whose
 * constructor runs first. It wires the bottom sticky container so that a tap calls
 * onOrderTotalClicked(). unbind() clears this class's fields and the click listener before it
 * hands off to super.unbind(), which reverses the constructor's order. A repeated unbind() throws
 * IllegalStateException.
 */
package com.evvania.android.ui.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.ui.cart.widget.CartEmptyView;
import com.evvania.android.ui.cart.widget.CartTabLayout;
import com.evvania.android.widget.BottomStickyContainerView;
import com.evvania.android.widget.ExpandableSeparator;
import com.evvania.android.widget.InfoView;
import com.evvania.android.widget.Separator;
import com.google.android.material.appbar.AppBarLayout;

public class CartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CartActivity target;

  /**
   * Kept apart from the target field so that unbind() can still reach the view to remove its
   * listener after target.bottomStickyContainerView is nulled.
   */
  private View bottomStickyViewRef;

  public CartActivity_ViewBinding(CartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CartTabLayout.class);
    target.tabsSeparator = Utils.findRequiredViewAsType(source, R.id.tabsSeparator, "field 'tabsSeparator'", Separator.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", InfoView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cartEmptyView = Utils.findRequiredViewAsType(source, R.id.cartEmptyView, "field 'cartEmptyView'", CartEmptyView.class);
    // The AppBarLayout field is looked up under the toolbarLayout id, not under an id that matches
    // its name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // Looked up once as a plain View, so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bottomStickyContainer, "field 'bottomStickyContainerView' and method 'onOrderTotalClicked'");
    target.bottomStickyContainerView = Utils.castView(view, R.id.bottomStickyContainer, "field 'bottomStickyContainerView'", BottomStickyContainerView.class);
    bottomStickyViewRef = view;
    // The debouncing listener drops further taps until the main thread has run the re-enable it
    // posts, so a double tap makes a single onOrderTotalClicked() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderTotalClicked();
      }
    });
    target.toolbarSeparator = Utils.findRequiredViewAsType(source, R.id.toolbarSeparator, "field 'toolbarSeparator'", ExpandableSeparator.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabsSeparator = null;
    target.infoView = null;
    target.recyclerView = null;
    target.cartEmptyView = null;
    target.appBarLayout = null;
    target.bottomStickyContainerView = null;
    target.toolbarSeparator = null;

    bottomStickyViewRef.setOnClickListener(null);
    bottomStickyViewRef = null;

    super.unbind();
  }
}
