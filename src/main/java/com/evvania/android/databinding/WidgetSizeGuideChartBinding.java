/*
 * Binds the size guide chart layout, exposing a chart grid view and three footer views as final
 * fields that are found once. Callers either inflate into a parent, which attaches the layout and
 * then binds against that same parent, or call bind on a view tree that already contains the
 * layout. bind looks the ids up in declaration order and stops at the first one that is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.sizeguide.ChartGridView;

public final class WidgetSizeGuideChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChartGridView chartGridView;

  @NonNull
  public final TextView footerInfo1;

  @NonNull
  public final AMTextView footerInfo2;

  @NonNull
  public final TextView footerTitle;

  private WidgetSizeGuideChartBinding(@NonNull View rootView,
      @NonNull ChartGridView chartGridView, @NonNull TextView footerInfo1,
      @NonNull AMTextView footerInfo2, @NonNull TextView footerTitle) {
    this.rootView = rootView;
    this.chartGridView = chartGridView;
    this.footerInfo1 = footerInfo1;
    this.footerInfo2 = footerInfo2;
    this.footerTitle = footerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSizeGuideChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_size_guide_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSizeGuideChartBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left by break it still holds the id
    // that failed, and getResourceName turns it into a readable name for the exception. Example:
    // if footerInfo1 and footerTitle are both absent, the break happens at footerInfo1 and only
    // that name is reported.
    int id;
    missingId: {
      id = R.id.chartGridView;
      ChartGridView chartGridView = ViewBindings.findChildViewById(rootView, id);
      if (chartGridView == null) {
        break missingId;
      }

      id = R.id.footerInfo1;
      TextView footerInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (footerInfo1 == null) {
        break missingId;
      }

      id = R.id.footerInfo2;
      AMTextView footerInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (footerInfo2 == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      return new WidgetSizeGuideChartBinding(rootView, chartGridView, footerInfo1, footerInfo2,
          footerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
