/*
 * Binds the zoomable PhotoView and the progress bar of the view_gallery_slide layout. inflate
 * attaches the layout to a parent and binds that parent. bind requires both views, checking the
 * photo view first, and throws with the first missing ID instead of returning a partial binding.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import uk.co.senab.photoview.PhotoView;

public final class ViewGallerySlideBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent ViewGroup, so getRoot hands back that parent rather
   * than a separate slide view.
   */
  private final View rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewGallerySlideBinding(@NonNull View rootView, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGallerySlideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_gallery_slide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGallerySlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.photoView;
      // PhotoView comes from a third-party library, so the layout must declare that exact class
      // for this typed lookup to succeed.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewGallerySlideBinding(rootView, photoView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
