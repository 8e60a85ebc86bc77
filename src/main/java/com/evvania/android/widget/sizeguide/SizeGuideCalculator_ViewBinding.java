/*
 * Binds the calculator's eight views by ID and type, and wires the results button's click to
 * onShowResultsClick through a DebouncingOnClickListener. The button's view is kept in a field so
 * that unbind can remove its click listener as well as nulling every bound field. If any view is
 * missing or has the wrong type, the constructor fails with a message naming the field and, for
 * the button, also the method.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class SizeGuideCalculator_ViewBinding implements Unbinder {
  private SizeGuideCalculator target;

  /**
   * Kept only so that unbind can detach the click listener from this same view.
   */
  private View showResultsButtonView;

  @UiThread
  public SizeGuideCalculator_ViewBinding(SizeGuideCalculator target, View source) {
    this.target = target;

    target.bandSizeCell = Utils.findRequiredViewAsType(source, R.id.band_size_cell, "field 'bandSizeCell'", BraFitGuideCell.class);
    target.bustSizeCell = Utils.findRequiredViewAsType(source, R.id.bust_size_cell, "field 'bustSizeCell'", BraFitGuideCell.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.saveSizesButton = Utils.findRequiredViewAsType(source, R.id.save_sizes_button, "field 'saveSizesButton'", ActionButton.class);
    View view;
    // Looked up first as a plain View because it serves both the field and the click binding.
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.show_results_button, "field 'showResultsButton' and method 'onShowResultsClick'");
    target.showResultsButton = Utils.castView(view, R.id.show_results_button, "field 'showResultsButton'", ActionButton.class);
    showResultsButtonView = view;
    // The debouncing listener merges rapid repeated taps, so one burst of taps does not run
    // onShowResultsClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowResultsClick();
      }
    });
    target.braSizeTextView = Utils.findRequiredViewAsType(source, R.id.bra_size_text_view, "field 'braSizeTextView'", TextView.class);
    target.braletteSizeTextView = Utils.findRequiredViewAsType(source, R.id.bralette_size_text_view, "field 'braletteSizeTextView'", TextView.class);
    target.saveConfirmationLabel = Utils.findRequiredViewAsType(source, R.id.save_confirmation_label, "field 'saveConfirmationLabel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SizeGuideCalculator target = this.target;
    // The first unbind clears the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandSizeCell = null;
    target.bustSizeCell = null;
    target.scrollView = null;
    target.saveSizesButton = null;
    target.showResultsButton = null;
    target.braSizeTextView = null;
    target.braletteSizeTextView = null;
    target.saveConfirmationLabel = null;

    // Removing the listener stops the button from holding a reference to the unbound calculator
    // through the anonymous class.
    showResultsButtonView.setOnClickListener(null);
    showResultsButtonView = null;
  }
}
