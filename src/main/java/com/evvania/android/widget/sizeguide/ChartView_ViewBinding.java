/*
 * Binds ChartView's chart grid and its two footer labels by ID and type, and sets all three back
 * to null on unbind. If a view is missing or has the wrong type, the constructor fails with the
 * quoted field name.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ChartView_ViewBinding implements Unbinder {
  private ChartView target;

  @UiThread
  public ChartView_ViewBinding(ChartView target, View source) {
    this.target = target;

    target.chartGridView = Utils.findRequiredViewAsType(source, R.id.chart_grid_view, "field 'chartGridView'", ChartGridView.class);
    target.footerInfo1 = Utils.findRequiredViewAsType(source, R.id.footer_info_1, "field 'footerInfo1'", TextView.class);
    target.footerInfo2 = Utils.findRequiredViewAsType(source, R.id.footer_info_2, "field 'footerInfo2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChartView target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartGridView = null;
    target.footerInfo1 = null;
    target.footerInfo2 = null;
  }
}
