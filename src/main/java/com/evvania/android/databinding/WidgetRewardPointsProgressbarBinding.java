/*
 * Holds the parts of a reward points progress bar: a background view, a progress view, a badge
 * with its image, and five bullet images. inflate puts the layout into a required parent and binds
 * against that parent. bind looks up all nine children in a fixed order and throws a
 * NullPointerException naming the first missing id, so each field of a returned binding is
 * non-null. Unlike the bindings whose root is a LinearLayout, the root here stays a plain View and
 * no field refers to it.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetRewardPointsProgressbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bgView and progressView are held as plain View, so any view type with these ids binds, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View bgView;

  /**
   * braBadge and braImageView are looked up separately from the root, so neither depends on the
   * other's position in the hierarchy.
   */
  @NonNull
  public final MaterialCardView braBadge;

  @NonNull
  public final ImageView braImageView;

  /**
   * The five bullets are separate fields rather than an array, so code that walks them in order
   * must name each one.
   */
  @NonNull
  public final ImageView bullet1View;

  @NonNull
  public final ImageView bullet2View;

  @NonNull
  public final ImageView bullet3View;

  @NonNull
  public final ImageView bullet4View;

  @NonNull
  public final ImageView bullet5View;

  @NonNull
  public final View progressView;

  private WidgetRewardPointsProgressbarBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull MaterialCardView braBadge, @NonNull ImageView braImageView,
      @NonNull ImageView bullet1View, @NonNull ImageView bullet2View,
      @NonNull ImageView bullet3View, @NonNull ImageView bullet4View, @NonNull ImageView bullet5View,
      @NonNull View progressView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.braBadge = braBadge;
    this.braImageView = braImageView;
    this.bullet1View = bullet1View;
    this.bullet2View = bullet2View;
    this.bullet3View = bullet3View;
    this.bullet4View = bullet4View;
    this.bullet5View = bullet5View;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRewardPointsProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected because the layout is attached to this parent and the parent becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached to parent, which is why the following bind searches parent
    // rather than the returned view.
    inflater.inflate(R.layout.widget_reward_points_progressbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRewardPointsProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order; each failure breaks out of this block, skips the
    // constructor call and reaches the throw with id set to the view that was absent.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.braBadge;
      MaterialCardView braBadge = ViewBindings.findChildViewById(rootView, id);
      if (braBadge == null) {
        break missingId;
      }

      id = R.id.braImageView;
      ImageView braImageView = ViewBindings.findChildViewById(rootView, id);
      if (braImageView == null) {
        break missingId;
      }

      id = R.id.bullet1View;
      ImageView bullet1View = ViewBindings.findChildViewById(rootView, id);
      if (bullet1View == null) {
        break missingId;
      }

      id = R.id.bullet2View;
      ImageView bullet2View = ViewBindings.findChildViewById(rootView, id);
      if (bullet2View == null) {
        break missingId;
      }

      id = R.id.bullet3View;
      ImageView bullet3View = ViewBindings.findChildViewById(rootView, id);
      if (bullet3View == null) {
        break missingId;
      }

      id = R.id.bullet4View;
      ImageView bullet4View = ViewBindings.findChildViewById(rootView, id);
      if (bullet4View == null) {
        break missingId;
      }

      id = R.id.bullet5View;
      ImageView bullet5View = ViewBindings.findChildViewById(rootView, id);
      if (bullet5View == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new WidgetRewardPointsProgressbarBinding(rootView, bgView, braBadge, braImageView,
          bullet1View, bullet2View, bullet3View, bullet4View, bullet5View, progressView);
    }
    // The message carries the resource name: if the first two bullets are found but the third is
    // not, it ends in id/bullet3View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
