/*
 * Connects a CustomerSizesFragment to its inflated layout. The constructor looks up each bound
 * view by id, casts it into the matching fragment field and attaches click listeners that call the
 * fragment's two handlers. unbind reverses all of this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.evvania.android.ui.account.info;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class CustomerSizesFragment_ViewBinding implements Unbinder {
  private CustomerSizesFragment target;

  /**
   * Kept so that unbind can detach the size-and-shape link's listener.
   */
  private View view2131362665;

  /**
   * Kept so that unbind can detach the save button's listener.
   */
  private View view2131362854;

  @UiThread
  public CustomerSizesFragment_ViewBinding(final CustomerSizesFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_view_size_and_shape, "field 'sizeAndShapeTextView' and method 'onSizeAndShapeLinkClicked'");
    target.sizeAndShapeTextView = Utils.castView(view, R.id.text_view_size_and_shape, "field 'sizeAndShapeTextView'", TextView.class);
    view2131362665 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap on the link does
    // not open the guide twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeAndShapeLinkClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_update_customer_sizes, "field 'updateSizeButton' and method 'onSaveButtonClicked'");
    target.updateSizeButton = Utils.castView(view, R.id.button_update_customer_sizes, "field 'updateSizeButton'", ActionButton.class);
    view2131362854 = view;
    // Debounced the same way, which keeps a quick double tap from firing two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSizesFragment target = this.target;
    // target is cleared just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sizeAndShapeTextView = null;
    target.progressBar = null;
    target.updateSizeButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
    view2131362854.setOnClickListener(null);
    view2131362854 = null;
  }
}
