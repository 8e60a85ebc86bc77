/*
 * Fills the photoView and progressBar fields of a GallerySlideView from the given root by id and
 * type, and clears them on unbind.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

import uk.co.senab.photoview.PhotoView;

public class GallerySlideView_ViewBinding implements Unbinder {
  private GallerySlideView target;

  @UiThread
  public GallerySlideView_ViewBinding(GallerySlideView target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GallerySlideView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.progressBar = null;
  }
}
