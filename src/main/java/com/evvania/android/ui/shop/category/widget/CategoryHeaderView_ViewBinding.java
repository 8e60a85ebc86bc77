/*
 * Connects CategoryHeaderView's annotated fields to the child views found under a source view, and
 * clears them again on unbind. ButterKnife.bind finds this class by its name and runs the
 * constructor; unbind reverses that once.
 */
package com.evvania.android.ui.shop.category.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.BannerCell;
import com.evvania.android.widget.RefreshProgressBar;

public class CategoryHeaderView_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. Null marks the binding as already cleared.
   */
  private CategoryHeaderView target;

  @UiThread
  public CategoryHeaderView_ViewBinding(CategoryHeaderView target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes the lookup throw
    // with the field named in the message. The layout must therefore contain all eight ids, seven
    // of them with matching types.
    target.bannerCell = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerCell'", BannerCell.class);
    target.labelsContainerView = Utils.findRequiredViewAsType(source, R.id.labels_container, "field 'labelsContainerView'", LabelsContainerView.class);
    // Only a plain View is needed here, so only presence is checked, not the class.
    target.filterLabelsContainer = Utils.findRequiredView(source, R.id.filter_labels_container, "field 'filterLabelsContainer'");
    target.stylesFoundTextView = Utils.findRequiredViewAsType(source, R.id.styles_found, "field 'stylesFoundTextView'", TextView.class);
    target.refreshProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'refreshProgressBar'", RefreshProgressBar.class);
    target.activeFiltersRecyclerView = Utils.findRequiredViewAsType(source, R.id.active_filters_recycler_view, "field 'activeFiltersRecyclerView'", RecyclerView.class);
    target.allStylesLabel = Utils.findRequiredViewAsType(source, R.id.all_styles_label, "field 'allStylesLabel'", TextView.class);
    target.surveyOptInView = Utils.findRequiredViewAsType(source, R.id.survey_opt_in_view, "field 'surveyOptInView'", SurveyOptInView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHeaderView target = this.target;
    // A second unbind throws instead of passing silently, so each bind must be paired with at most
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the child views be released while the header object itself lives on.
    // Any later call that touches them, such as configure, would then meet null fields.
    target.bannerCell = null;
    target.labelsContainerView = null;
    target.filterLabelsContainer = null;
    target.stylesFoundTextView = null;
    target.refreshProgressBar = null;
    target.activeFiltersRecyclerView = null;
    target.allStylesLabel = null;
    target.surveyOptInView = null;
  }
}
