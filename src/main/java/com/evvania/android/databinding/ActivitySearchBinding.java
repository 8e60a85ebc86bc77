/*
 * Collects the views of activity_search into one object: the empty-state container, a linear
 * progress indicator, the result list, a results text view, the search field and the toolbar. The
 * single-argument inflate delegates to the three-argument one, which inflates the layout,
 * optionally adds the root to a parent and then calls bind. bind fetches the six children below
 * the root in a fixed order. It either returns them with the LinearLayout root or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for activity_search. The search field sits inside the toolbar, and emptyContentLayout
 * is the container the empty-state fragment is put into.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyContentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchResultsTextView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and supplies all seven views already found, with the root
   * first.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyContentLayout, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchResultsTextView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.searchResultsTextView = searchResultsTextView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; the explicit addView below is the one attachment
    // point.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the lookup in progress, so the error below names the first view not found.
      id = R.id.emptyContentLayout;
      FrameLayout emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultsTextView;
      // A TextView subclass found under this id also passes, since the cast only needs the view to
      // be assignable to TextView.
      TextView searchResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsTextView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // searchView and toolbar are both looked up from rootView, not from each other, so the
      // search field may sit anywhere under the root.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is no longer a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, emptyContentLayout,
          progressIndicator, recyclerView, searchResultsTextView, searchView, toolbar);
    }
    // getResourceName turns the stored int into a package:type/entry name for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
