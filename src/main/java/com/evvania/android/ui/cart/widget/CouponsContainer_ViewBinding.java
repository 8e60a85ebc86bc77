/*
 * Binds CouponsContainer's subtitle, code list, code input, header, collapsed section and icon.
 * Taps on the expand header go to onHeaderViewClicked(), and taps on the apply button go to
 * onApplyPromoButtonClicked(). The apply button has no field on the target, so applyPromoButtonRef
 * is the only handle kept to it. unbind() nulls the six fields and then removes both listeners.
 */
package com.evvania.android.ui.cart.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ClipboardAwareEditText;

public class CouponsContainer_ViewBinding implements Unbinder {
  private CouponsContainer target;

  /**
   * These hold the listener owners until unbind(). expandHeaderRef duplicates
   * target.expandHeaderView, which is nulled before the listener is removed.
   */
  private View expandHeaderRef;
  private View applyPromoButtonRef;

  public CouponsContainer_ViewBinding(CouponsContainer target, View source) {
    this.target = target;

    target.infoSubtitle = Utils.findRequiredViewAsType(source, R.id.infoSubtitle, "field 'infoSubtitle'", TextView.class);
    target.couponCodesHolder = Utils.findRequiredViewAsType(source, R.id.couponCodesHolder, "field 'couponCodesHolder'", LinearLayout.class);
    target.couponCodeEditText = Utils.findRequiredViewAsType(source, R.id.couponCodeEditText, "field 'couponCodeEditText'", ClipboardAwareEditText.class);
    View view;
    // expandHeaderView is typed as a plain View, so findRequiredView alone is enough and no cast
    // check happens.
    view = Utils.findRequiredView(source, R.id.expandHeader, "field 'expandHeaderView' and method 'onHeaderViewClicked'");
    target.expandHeaderView = view;
    expandHeaderRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderViewClicked();
      }
    });
    target.collapsedSectionView = Utils.findRequiredView(source, R.id.collapsedSection, "field 'collapsedSectionView'");
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    // Only presence is checked here, because this view is bound just for its click.
    view = Utils.findRequiredView(source, R.id.applyPromoButton, "method 'onApplyPromoButtonClicked'");
    applyPromoButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyPromoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoSubtitle = null;
    target.couponCodesHolder = null;
    target.couponCodeEditText = null;
    target.expandHeaderView = null;
    target.collapsedSectionView = null;
    target.iconImageView = null;

    // Detaching both listeners stops later taps from calling into the container after its fields
    // are null.
    expandHeaderRef.setOnClickListener(null);
    expandHeaderRef = null;
    applyPromoButtonRef.setOnClickListener(null);
    applyPromoButtonRef = null;
  }
}
