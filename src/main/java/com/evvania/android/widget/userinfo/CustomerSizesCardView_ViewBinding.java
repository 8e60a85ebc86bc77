/*
 * Connects CustomerSizesCardView's eleven view fields to the views with matching ids inside a
 * source view, and routes edit button clicks to the view's editInfo. The edit button's view is
 * kept separately, so unbind can remove its click listener after the fields are cleared.
 */
package com.evvania.android.widget.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class CustomerSizesCardView_ViewBinding implements Unbinder {
  private CustomerSizesCardView target;

  /**
   * Kept so unbind can detach the click listener, since target.editButton is nulled before that
   * step.
   */
  private View editButtonView;

  @UiThread
  public CustomerSizesCardView_ViewBinding(CustomerSizesCardView target, View source) {
    this.target = target;

    target.braSizeTextView = Utils.findRequiredViewAsType(source, R.id.braSizeTextView, "field 'braSizeTextView'", TextView.class);
    target.braSizeLabel = Utils.findRequiredViewAsType(source, R.id.braSizeLabel, "field 'braSizeLabel'", TextView.class);
    target.cupSizeTextView = Utils.findRequiredViewAsType(source, R.id.cupSizeTextView, "field 'cupSizeTextView'", TextView.class);
    target.cupSizeLabel = Utils.findRequiredViewAsType(source, R.id.cupSizeLabel, "field 'cupSizeLabel'", TextView.class);
    target.dressSizeTextView = Utils.findRequiredViewAsType(source, R.id.dressSizeTextView, "field 'dressSizeTextView'", TextView.class);
    target.dressSizeLabel = Utils.findRequiredViewAsType(source, R.id.dressSizeLabel, "field 'dressSizeLabel'", TextView.class);
    target.pantySizeTextView = Utils.findRequiredViewAsType(source, R.id.pantySizeTextView, "field 'pantySizeTextView'", TextView.class);
    target.pantySizeLabel = Utils.findRequiredViewAsType(source, R.id.pantySizeLabel, "field 'pantySizeLabel'", TextView.class);
    View view;
    // The edit button is found once as a plain view and then cast, so the field and the click
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'editInfo'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", ActionButton.class);
    editButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow another one before the main thread
    // re-enables it, so rapid double taps lead to one editInfo call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfo();
      }
    });
    target.noSizesIcon = Utils.findRequiredViewAsType(source, R.id.noSizesIcon, "field 'noSizesIcon'", ImageView.class);
    target.noSizesTextView = Utils.findRequiredViewAsType(source, R.id.noSizesTextView, "field 'noSizesTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSizesCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.braSizeTextView = null;
    target.braSizeLabel = null;
    target.cupSizeTextView = null;
    target.cupSizeLabel = null;
    target.dressSizeTextView = null;
    target.dressSizeLabel = null;
    target.pantySizeTextView = null;
    target.pantySizeLabel = null;
    target.editButton = null;
    target.noSizesIcon = null;
    target.noSizesTextView = null;

    // Removing the listener stops the button from calling editInfo on a view whose fields are now
    // null.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
