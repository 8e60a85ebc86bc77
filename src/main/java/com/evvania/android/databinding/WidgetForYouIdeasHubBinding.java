/*
 * Binds a layout whose root is itself an IdeasHubWidget and has no children to look up; root and
 * ideasHubWidget are the same view.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.ui.hub.IdeasHubWidget;

public final class WidgetForYouIdeasHubBinding implements ViewBinding {
  @NonNull
  private final IdeasHubWidget rootView;

  @NonNull
  public final IdeasHubWidget ideasHubWidget;

  private WidgetForYouIdeasHubBinding(@NonNull IdeasHubWidget rootView,
      @NonNull IdeasHubWidget ideasHubWidget) {
    this.rootView = rootView;
    this.ideasHubWidget = ideasHubWidget;
  }

  @Override
  @NonNull
  public IdeasHubWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouIdeasHubBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check supplies the NullPointerException for a
    // null root. A root that is not an IdeasHubWidget throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IdeasHubWidget ideasHubWidget = (IdeasHubWidget) rootView;

    return new WidgetForYouIdeasHubBinding((IdeasHubWidget) rootView, ideasHubWidget);
  }
}
