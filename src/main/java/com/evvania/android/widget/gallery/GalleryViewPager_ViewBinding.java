/*
 * Fills GalleryViewPager's viewPager and pageIndicator fields from views found by id under the
 * source, and sets both back to null on unbind.
 */
package com.evvania.android.widget.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.WrapContentHeightViewPager;

public class GalleryViewPager_ViewBinding implements Unbinder {
  private GalleryViewPager target;

  public GalleryViewPager_ViewBinding(GalleryViewPager target, View source) {
    this.target = target;

    // Both lookups are required; a missing or mistyped view throws at construction, before either
    // field can be used.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_gallery_view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.gallery_page_indicator, "field 'pageIndicator'", PageIndicator.class);
  }

  @Override
  public void unbind() {
    GalleryViewPager target = this.target;
    // Calling unbind again after the first call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
  }
}
