/*
 * Connects ShapeGuideItemView's image and two text fields to the views with matching ids inside a
 * source view. unbind nulls those fields and may run only once per binding.
 */
package com.evvania.android.widget.sizeguide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ShapeGuideItemView_ViewBinding implements Unbinder {
  private ShapeGuideItemView target;

  @UiThread
  public ShapeGuideItemView_ViewBinding(ShapeGuideItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShapeGuideItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
