/*
 * Assigns PromoBarWidget's title text, countdown container, countdown view and view-more icon from
 * views under the source, and sets all four back to null on unbind.
 */
package com.evvania.android.widget.promobar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.CountDownView;

public class PromoBarWidget_ViewBinding implements Unbinder {
  private PromoBarWidget target;

  public PromoBarWidget_ViewBinding(PromoBarWidget target, View source) {
    this.target = target;

    target.promoTitleTextView = Utils.findRequiredViewAsType(source, R.id.promo_bar_title_text_view, "field 'promoTitleTextView'", TextView.class);
    // Unlike the other three lookups, this one fetches a plain View with no type check, so any
    // view type under this id is accepted.
    target.countDownContainer = Utils.findRequiredView(source, R.id.count_down_container, "field 'countDownContainer'");
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    target.viewMoreIcon = Utils.findRequiredViewAsType(source, R.id.view_more_icon_image_view, "field 'viewMoreIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromoBarWidget target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoTitleTextView = null;
    target.countDownContainer = null;
    target.countDownView = null;
    target.viewMoreIcon = null;
  }
}
