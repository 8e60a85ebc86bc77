/*
 * Wraps a view that is itself the section header widget, so there are no children to look up and
 * both getRoot and sectionHeaderWidget return the same object.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.widget.base.section.SectionHeaderWidget;

public final class WidgetShopHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final SectionHeaderWidget rootView;

  @NonNull
  public final SectionHeaderWidget sectionHeaderWidget;

  private WidgetShopHeaderSectionBinding(@NonNull SectionHeaderWidget rootView,
      @NonNull SectionHeaderWidget sectionHeaderWidget) {
    this.rootView = rootView;
    this.sectionHeaderWidget = sectionHeaderWidget;
  }

  @Override
  @NonNull
  public SectionHeaderWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopHeaderSectionBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at runtime, so a null root fails here
    // with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SectionHeaderWidget sectionHeaderWidget = (SectionHeaderWidget) rootView;

    return new WidgetShopHeaderSectionBinding((SectionHeaderWidget) rootView, sectionHeaderWidget);
  }
}
