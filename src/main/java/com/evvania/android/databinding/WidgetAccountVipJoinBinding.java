/*
 * Binds the VIP join layout, which needs an image view and a learn-more text view under its root.
 * inflate adds the layout into a parent and returns bind(parent). bind throws with the first
 * missing id's resource name. The root is kept as a plain View because the parent given to inflate
 * can be any ViewGroup.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetAccountVipJoinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioImageView boxImageView;

  @NonNull
  public final TextView learnMoreTextView;

  private WidgetAccountVipJoinBinding(@NonNull View rootView,
      @NonNull AspectRatioImageView boxImageView, @NonNull TextView learnMoreTextView) {
    this.rootView = rootView;
    this.boxImageView = boxImageView;
    this.learnMoreTextView = learnMoreTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountVipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the views are attached to parent and parent becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_account_vip_join, parent);
    // Binding parent rather than the inflate result keeps the root equal to the container the
    // views were added to.
    return bind(parent);
  }

  @NonNull
  public static WidgetAccountVipJoinBinding bind(@NonNull View rootView) {
    int id;
    // boxImageView is checked before learnMoreTextView, so if both are absent the error names
    // boxImageView.
    missingId: {
      id = R.id.boxImageView;
      AspectRatioImageView boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.learnMoreTextView;
      TextView learnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextView == null) {
        break missingId;
      }

      return new WidgetAccountVipJoinBinding(rootView, boxImageView, learnMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
