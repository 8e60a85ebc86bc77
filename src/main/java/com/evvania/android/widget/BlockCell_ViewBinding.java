/*
 * Finds BlockCell's single image view by id and assigns it to the cell, then nulls it on unbind.
 * unbind may run only once; a repeat call throws because target is already null.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class BlockCell_ViewBinding implements Unbinder {
  private BlockCell target;

  public BlockCell_ViewBinding(BlockCell target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
