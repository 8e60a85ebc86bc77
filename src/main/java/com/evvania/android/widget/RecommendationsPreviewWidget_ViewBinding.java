/*
 * Binds the count label and the list of a RecommendationsPreviewWidget from source, and nulls them
 * on unbind. This runs inside the widget's ButterKnife.bind, so recyclerView is set before
 * setupRecyclerView uses it.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RecommendationsPreviewWidget_ViewBinding implements Unbinder {
  private RecommendationsPreviewWidget target;

  public RecommendationsPreviewWidget_ViewBinding(RecommendationsPreviewWidget target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendationsPreviewWidget target = this.target;
    // A repeated unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerView = null;
  }
}
