/*
 * Binds one tracking-status row with a RelativeLayout root, giving typed access to its timeline
 * pieces, bullet icon, status holder and the date, location and message texts. The row is inflated
 * elsewhere and handed to bind, which looks up eight children in field order and throws naming the
 * first missing ID. The root is cast only when the binding is constructed, after all lookups have
 * passed.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewOrderTrackingStatusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two timeline views are typed as plain View, so any widget class with these IDs satisfies
   * the lookup, and only View methods are available on them.
   */
  @NonNull
  public final View bottomTimelineView;

  @NonNull
  public final ImageView bulletIcon;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout packageStatusHolder;

  /**
   * A nested RelativeLayout found by its own ID and distinct from the root, which is never looked
   * up by ID.
   */
  @NonNull
  public final RelativeLayout timelineContainer;

  @NonNull
  public final View topTimelineView;

  private ViewOrderTrackingStatusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomTimelineView, @NonNull ImageView bulletIcon,
      @NonNull TextView dateTextView, @NonNull TextView locationTextView,
      @NonNull TextView messageTextView, @NonNull LinearLayout packageStatusHolder,
      @NonNull RelativeLayout timelineContainer, @NonNull View topTimelineView) {
    this.rootView = rootView;
    this.bottomTimelineView = bottomTimelineView;
    this.bulletIcon = bulletIcon;
    this.dateTextView = dateTextView;
    this.locationTextView = locationTextView;
    this.messageTextView = messageTextView;
    this.packageStatusHolder = packageStatusHolder;
    this.timelineContainer = timelineContainer;
    this.topTimelineView = topTimelineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTrackingStatusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, not layout order, so with several views missing
      // the error names the first alphabetically, for example bottomTimelineView before
      // topTimelineView.
      id = R.id.bottomTimelineView;
      View bottomTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTimelineView == null) {
        break missingId;
      }

      id = R.id.bulletIcon;
      ImageView bulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulletIcon == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.packageStatusHolder;
      LinearLayout packageStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (packageStatusHolder == null) {
        break missingId;
      }

      id = R.id.timelineContainer;
      RelativeLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineContainer == null) {
        break missingId;
      }

      id = R.id.topTimelineView;
      View topTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (topTimelineView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a root of another type with all children
      // present throws a ClassCastException, while a missing child is reported first.
      return new ViewOrderTrackingStatusItemBinding((RelativeLayout) rootView, bottomTimelineView,
          bulletIcon, dateTextView, locationTextView, messageTextView, packageStatusHolder,
          timelineContainer, topTimelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
