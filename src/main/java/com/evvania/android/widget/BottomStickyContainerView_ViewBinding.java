/*
 * Finds a BottomStickyContainerView's action button, two info text views and labels container by
 * id and assigns them to the view. The button must be an ActionButton and both texts must be
 * TextViews. unbind nulls all four fields, works once, and throws if called again.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class BottomStickyContainerView_ViewBinding implements Unbinder {
  private BottomStickyContainerView target;

  public BottomStickyContainerView_ViewBinding(BottomStickyContainerView target, View source) {
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", ActionButton.class);
    target.additionalInfoTitleTextView = Utils.findRequiredViewAsType(source, R.id.additionalInfoTitleTextView, "field 'additionalInfoTitleTextView'", TextView.class);
    target.additionalInfoSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.additionalInfoSubtitleTextView, "field 'additionalInfoSubtitleTextView'", TextView.class);
    // Only found, not cast, so any view type may carry this id.
    target.labelsContainer = Utils.findRequiredView(source, R.id.labelsContainer, "field 'labelsContainer'");
  }

  @Override
  public void unbind() {
    BottomStickyContainerView target = this.target;
    // target is cleared on the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.additionalInfoTitleTextView = null;
    target.additionalInfoSubtitleTextView = null;
    target.labelsContainer = null;
  }
}
