/*
 * Binds the single pager view of a FullscreenGalleryActivity from its root view into the
 * activity's viewPager field, and unbind nulls it once.
 */
package com.evvania.android.ui.product.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.gallery.MultiTouchViewPager;

public class FullscreenGalleryActivity_ViewBinding implements Unbinder {
  private FullscreenGalleryActivity target;

  @UiThread
  public FullscreenGalleryActivity_ViewBinding(FullscreenGalleryActivity target, View source) {
    this.target = target;

    // The view found under view_pager is cast to MultiTouchViewPager, so the layout must hold that
    // class or a subclass there.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MultiTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullscreenGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
