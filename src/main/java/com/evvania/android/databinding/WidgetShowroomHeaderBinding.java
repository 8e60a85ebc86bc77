/*
 * Holds typed references to a showroom header: a LinearLayout root containing a notification
 * opt-in widget, a size guide editor, a skip-month info widget and a title. bind finds the four
 * children by resource ID in field order. It returns a binding only when all four are present and
 * the root is a LinearLayout; otherwise it throws.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.catalog.showroom.widget.ShowroomSkipMonthInfoWidget;
import com.evvania.android.ui.notification.NotificationOptinWidget;
import com.evvania.android.widget.sizeguide.SizeGuideEditorWidget;

public final class WidgetShowroomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NotificationOptinWidget notificationOptinWidget;

  @NonNull
  public final SizeGuideEditorWidget sizeGuideEditorWidget;

  @NonNull
  public final ShowroomSkipMonthInfoWidget skipMonthInfoWidget;

  @NonNull
  public final TextView titleTextView;

  private WidgetShowroomHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationOptinWidget notificationOptinWidget,
      @NonNull SizeGuideEditorWidget sizeGuideEditorWidget,
      @NonNull ShowroomSkipMonthInfoWidget skipMonthInfoWidget, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.notificationOptinWidget = notificationOptinWidget;
    this.sizeGuideEditorWidget = sizeGuideEditorWidget;
    this.skipMonthInfoWidget = skipMonthInfoWidget;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShowroomHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value at the throw is the ID whose lookup came back
    // null.
    int id;
    // A missing view breaks out of this block straight to the throw. Because
    // notificationOptinWidget is checked first, it is the one reported when several views are
    // absent.
    missingId: {
      id = R.id.notificationOptinWidget;
      NotificationOptinWidget notificationOptinWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptinWidget == null) {
        break missingId;
      }

      id = R.id.sizeGuideEditorWidget;
      SizeGuideEditorWidget sizeGuideEditorWidget = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideEditorWidget == null) {
        break missingId;
      }

      id = R.id.skipMonthInfoWidget;
      ShowroomSkipMonthInfoWidget skipMonthInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (skipMonthInfoWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all
      // children were found.
      return new WidgetShowroomHeaderBinding((LinearLayout) rootView, notificationOptinWidget,
          sizeGuideEditorWidget, skipMonthInfoWidget, titleTextView);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
