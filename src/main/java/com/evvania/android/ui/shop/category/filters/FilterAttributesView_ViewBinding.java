/*
 * Binds FilterAttributesView's recycler, title and clear-button fields and wires both the title
 * and the dismiss button to onDismissButtonClicked; unbind() nulls the fields and detaches both
 * click listeners. The clear button is bound only as a field, since its click handler is set in
 * FilterAttributesView itself.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class FilterAttributesView_ViewBinding implements Unbinder {
  private FilterAttributesView target;

  /**
   * Keeps the title view so unbind can remove its click listener.
   */
  private View view2131362787;

  /**
   * The dismiss button has no field on the target, so this reference is the only way unbind can
   * reach it.
   */
  private View view2131361906;

  @UiThread
  public FilterAttributesView_ViewBinding(final FilterAttributesView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView' and method 'onDismissButtonClicked'");
    target.titleTextView = Utils.castView(view, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    view2131362787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissButtonClicked();
      }
    });
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", ActionButton.class);
    // Only located, not cast, because only its click is bound.
    view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'onDismissButtonClicked'");
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAttributesView target = this.target;
    // The target is nulled first, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.clearButton = null;

    view2131362787.setOnClickListener(null);
    view2131362787 = null;
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
  }
}
