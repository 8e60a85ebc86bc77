/*
 * Binds a subtitle text view, a title text view, a labels container and a positive button, all
 * laid into the caller's container. inflate attaches the layout's views to the parent and binds
 * that parent, so the root is the parent itself. bind resolves the four views in declaration order
 * and throws an exception naming the first one not found, in which case no binding is created.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class ViewBottomStickyContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView additionalInfoSubtitleTextView;

  @NonNull
  public final TextView additionalInfoTitleTextView;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final MaterialButton positiveButton;

  private ViewBottomStickyContainerBinding(@NonNull View rootView,
      @NonNull TextView additionalInfoSubtitleTextView,
      @NonNull TextView additionalInfoTitleTextView, @NonNull LinearLayout labelsContainer,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.additionalInfoSubtitleTextView = additionalInfoSubtitleTextView;
    this.additionalInfoTitleTextView = additionalInfoTitleTextView;
    this.labelsContainer = labelsContainer;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomStickyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the NonNull annotation is not enforced at run time; the exception
    // message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Once the views are attached this returns the parent itself, so the return value is not kept.
    inflater.inflate(R.layout.view_bottom_sticky_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomStickyContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The subtitle is sought before the title, so if both are absent the message names the
      // subtitle's id.
      id = R.id.additionalInfoSubtitleTextView;
      TextView additionalInfoSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.additionalInfoTitleTextView;
      TextView additionalInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      // The field type is the app's own MaterialButton, so a view with this id that belongs to
      // another button class makes the assignment throw ClassCastException.
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new ViewBottomStickyContainerBinding(rootView, additionalInfoSubtitleTextView,
          additionalInfoTitleTextView, labelsContainer, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
