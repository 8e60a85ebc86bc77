/*
 * Binds a section header whose root LinearLayout also serves as contentLayout, looking up a title
 * text view and a top separator under it. bind is the only way to build one. It checks
 * titleTextView first, then topSeparator, and throws on the first that is absent.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.Separator;

public final class WidgetAccountSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AMTextView titleTextView;

  @NonNull
  public final Separator topSeparator;

  private WidgetAccountSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AMTextView titleTextView,
      @NonNull Separator topSeparator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountSectionHeaderBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of the wrong type fails with ClassCastException rather
    // than the missing-view message.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // Breaking out leaves id on the failed lookup; if both views were absent, only titleTextView
    // would be reported, since it is checked first.
    missingId: {
      id = R.id.titleTextView;
      AMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      Separator topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      return new WidgetAccountSectionHeaderBinding((LinearLayout) rootView, contentLayout,
          titleTextView, topSeparator);
    }
    // The resource name of id makes the error readable without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
