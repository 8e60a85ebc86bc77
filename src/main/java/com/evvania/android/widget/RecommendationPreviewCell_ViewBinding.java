/*
 * Looks up the image, the content container and the close icon of a RecommendationPreviewCell
 * under source. unbind nulls them again and may run only once.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RecommendationPreviewCell_ViewBinding implements Unbinder {
  private RecommendationPreviewCell target;

  public RecommendationPreviewCell_ViewBinding(RecommendationPreviewCell target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // contentLayout is bound to the flexLayout id as a plain View, because only its background is
    // changed through it.
    target.contentLayout = Utils.findRequiredView(source, R.id.flexLayout, "field 'contentLayout'");
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendationPreviewCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentLayout = null;
    target.closeIcon = null;
  }
}
