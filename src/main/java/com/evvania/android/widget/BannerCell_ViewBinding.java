/*
 * Finds a BannerCell's image, promo container, title and subtitle views by id in a source view and
 * stores them in the cell's fields. The constructor does every lookup at once. unbind nulls the
 * same four fields and may run only once per binding.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class BannerCell_ViewBinding implements Unbinder {
  private BannerCell target;

  public BannerCell_ViewBinding(BannerCell target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type raises an error that names
    // the field in the string passed here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AspectRatioImageView.class);
    // Found but not cast, so any view type may carry this id.
    target.promoContainer = Utils.findRequiredView(source, R.id.promo_container, "field 'promoContainer'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_textview, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerCell target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.promoContainer = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
