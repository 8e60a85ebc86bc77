/*
 * Connects an ExtraOptionView to its list and title container views found under a source view, and
 * clears them on unbind. A missing view, or a list view that is not a RecyclerView, makes the
 * constructor throw; a second unbind throws IllegalStateException.
 */
package com.evvania.android.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ExtraOptionView_ViewBinding implements Unbinder {
  private ExtraOptionView target;

  @UiThread
  public ExtraOptionView_ViewBinding(ExtraOptionView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleContainer = null;
  }
}
