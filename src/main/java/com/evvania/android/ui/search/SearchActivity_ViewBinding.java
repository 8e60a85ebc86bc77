/*
 * Binds the search screen's toolbar, refresh bar, results list, results label and empty-state
 * view, layered on top of the base activity binding.
 */
package com.evvania.android.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.widget.RefreshProgressBar;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The base binding runs first, so its fields are set before these; unbind mirrors this by
    // clearing the subclass fields before calling super.unbind.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshBar = Utils.findRequiredViewAsType(source, R.id.refreshBar, "field 'refreshBar'", RefreshProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field searchResultsTextView is filled from the view with id searchTermsTextView;
    // renaming either side must keep this pairing.
    target.searchResultsTextView = Utils.findRequiredViewAsType(source, R.id.searchTermsTextView, "field 'searchResultsTextView'", TextView.class);
    // emptyView is kept as a plain View with no type check, so any view type may carry this id.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshBar = null;
    target.recyclerView = null;
    target.searchResultsTextView = null;
    target.emptyView = null;

    super.unbind();
  }
}
