/*
 * Fills a RewardPointsProgressBar's progress view, image and list of badge views from source, and
 * releases all three in unbind(). The badge list is built from five ids in a fixed order.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RewardPointsProgressBar_ViewBinding implements Unbinder {
  private RewardPointsProgressBar target;

  public RewardPointsProgressBar_ViewBinding(RewardPointsProgressBar target, View source) {
    this.target = target;

    // Kept as a plain View with no type check, unlike the image below.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.braDiscImageView = Utils.findRequiredViewAsType(source, R.id.bra_disc, "field 'braDiscImageView'", ImageView.class);
    // findRequiredView throws on a missing id, so the null filter keeps all five badges, ordered
    // from badge0 to badgeMax.
    target.bulletViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.badge0, "field 'bulletViews'"), 
        Utils.findRequiredView(source, R.id.badge25, "field 'bulletViews'"), 
        Utils.findRequiredView(source, R.id.badge50, "field 'bulletViews'"), 
        Utils.findRequiredView(source, R.id.badge75, "field 'bulletViews'"), 
        Utils.findRequiredView(source, R.id.badgeMax, "field 'bulletViews'"));
  }

  @Override
  public void unbind() {
    RewardPointsProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.braDiscImageView = null;
    target.bulletViews = null;
  }
}
