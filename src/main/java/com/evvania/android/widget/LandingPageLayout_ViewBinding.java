/*
 * Binds LandingPageLayout's annotated view fields: the constructor looks up each id under source
 * and assigns the view to target, and unbind() sets them all back to null. ButterKnife.bind(this)
 * in onFinishInflate resolves to this class, so every id must exist in the inflated layout.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.gallery.PageIndicator;

public class LandingPageLayout_ViewBinding implements Unbinder {
  private LandingPageLayout target;

  @UiThread
  public LandingPageLayout_ViewBinding(LandingPageLayout target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or, for the
    // typed lookups, if the view has another class; buttonsHolder uses the untyped lookup because
    // it is a plain View.
    target.continueWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.button_login_facebook, "field 'continueWithFacebookButton'", ActionButton.class);
    target.continueWithEmailButton = Utils.findRequiredViewAsType(source, R.id.button_login_email, "field 'continueWithEmailButton'", ActionButton.class);
    target.buttonsHolder = Utils.findRequiredView(source, R.id.container, "field 'buttonsHolder'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.blurImageView = Utils.findRequiredViewAsType(source, R.id.blur_image_view, "field 'blurImageView'", BlurImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingPageLayout target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueWithFacebookButton = null;
    target.continueWithEmailButton = null;
    target.buttonsHolder = null;
    target.imageView = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.blurImageView = null;
    target.progressBar = null;
  }
}
