/*
 * Binds MaterialDropDownWidget.autoCompleteTextView to the edittext_dropdown view under source,
 * failing if that view is missing or not an AutoCompleteTextView. unbind() nulls the field and
 * forgets the target, so a second call throws IllegalStateException.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class MaterialDropDownWidget_ViewBinding implements Unbinder {
  private MaterialDropDownWidget target;

  @UiThread
  public MaterialDropDownWidget_ViewBinding(MaterialDropDownWidget target, View source) {
    this.target = target;

    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.edittext_dropdown, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDropDownWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteTextView = null;
  }
}
