/*
 * Binds a RewardPointsWidget's progress bar and status text from source by id with type checks,
 * and clears both in unbind(), which throws if called again.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RewardPointsWidget_ViewBinding implements Unbinder {
  private RewardPointsWidget target;

  public RewardPointsWidget_ViewBinding(RewardPointsWidget target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.reward_points_progress_bar, "field 'progressBar'", RewardPointsProgressBar.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'statusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardPointsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields so a repeated call fails the check above.
    this.target = null;

    target.progressBar = null;
    target.statusTextView = null;
  }
}
