/*
 * Wires the checkout summary screen's list, expandable page, info view and bottom sticky container
 * into the activity's fields by id, on top of the bindings its base class makes, and clears them
 * again on unbind.
 */
package com.evvania.android.ui.checkout.summary;

import android.view.View;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.widget.BottomStickyContainerView;
import com.evvania.android.widget.InfoView;
import com.evvania.android.widget.inboxrecyclerview.InboxRecyclerView;
import com.evvania.android.widget.inboxrecyclerview.page.ExpandablePageLayout;

public class CheckoutSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as released, so a
   * second unbind call throws.
   */
  private CheckoutSummaryActivity target;

  public CheckoutSummaryActivity_ViewBinding(CheckoutSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the layout or the view is
    // not of the given type.
    target.inboxRecyclerView = Utils.findRequiredViewAsType(source, R.id.inbox_recycler_view, "field 'inboxRecyclerView'", InboxRecyclerView.class);
    target.expandablePageLayout = Utils.findRequiredViewAsType(source, R.id.expandable_page, "field 'expandablePageLayout'", ExpandablePageLayout.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", InfoView.class);
    target.bottomStickyContainerView = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomStickyContainerView'", BottomStickyContainerView.class);
  }

  @Override
  public void unbind() {
    CheckoutSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRecyclerView = null;
    target.expandablePageLayout = null;
    target.infoView = null;
    target.bottomStickyContainerView = null;

    // Base bindings are released after this class's own fields, the reverse of the order the
    // constructor set them up.
    super.unbind();
  }
}
