/*
 * Binds a collage section: a LinearLayout root holding six AspectRatioImageView slots and a
 * SectionHeaderWidget. bind resolves the seven children one after another and stops at the first
 * absent one. Only after all seven are found does it cast the root and build the wrapper.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.base.section.SectionHeaderWidget;

public final class WidgetForYouCollageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of six image slots, each bound to its own id; the wrapper keeps them as
   * separate fields, not as a collection.
   */
  @NonNull
  public final AspectRatioImageView imageView1;

  @NonNull
  public final AspectRatioImageView imageView2;

  @NonNull
  public final AspectRatioImageView imageView3;

  @NonNull
  public final AspectRatioImageView imageView4;

  @NonNull
  public final AspectRatioImageView imageView5;

  @NonNull
  public final AspectRatioImageView imageView6;

  @NonNull
  public final SectionHeaderWidget sectionHeaderWidget;

  private WidgetForYouCollageBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView imageView1, @NonNull AspectRatioImageView imageView2,
      @NonNull AspectRatioImageView imageView3, @NonNull AspectRatioImageView imageView4,
      @NonNull AspectRatioImageView imageView5, @NonNull AspectRatioImageView imageView6,
      @NonNull SectionHeaderWidget sectionHeaderWidget) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.sectionHeaderWidget = sectionHeaderWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouCollageBinding bind(@NonNull View rootView) {
    int id;
    // Each step below writes the next id into id before searching, so a break leaves id at the
    // child that failed. Example: with imageView1 and imageView2 present but imageView3 absent, id
    // equals R.id.imageView3 at the break, and imageView4 onward are never searched.
    missingId: {
      id = R.id.imageView1;
      // findChildViewById returns null when no view under the root carries the id. A view that has
      // the id but is of another class fails the implicit cast to AspectRatioImageView instead.
      AspectRatioImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AspectRatioImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AspectRatioImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AspectRatioImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AspectRatioImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AspectRatioImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.sectionHeaderWidget;
      SectionHeaderWidget sectionHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWidget == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // LinearLayout surfaces as a ClassCastException rather than as the missing-view exception.
      return new WidgetForYouCollageBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, sectionHeaderWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
