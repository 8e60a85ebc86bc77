/*
 * Connects a FeedbackView to its views and routes clicks on the OK and dismiss buttons to
 * onOKButtonClicked and onDismissButtonClicked. The two clickable views are kept in fields so
 * unbind can remove their listeners. The dismiss button is looked up only for its click and is
 * never stored in the FeedbackView.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class FeedbackView_ViewBinding implements Unbinder {
  private FeedbackView target;

  private View okButtonView;

  private View dismissButtonView;

  @UiThread
  public FeedbackView_ViewBinding(FeedbackView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onOKButtonClicked'");
    // The OK view must be an ActionButton; castView throws if the layout uses another type.
    target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", ActionButton.class);
    okButtonView = view;
    // A debouncing listener ignores clicks that follow the first before it re-enables, so a quick
    // double tap does not run onOKButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOKButtonClicked();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.buttonsHolder = Utils.findRequiredView(source, R.id.buttons_holder, "field 'buttonsHolder'");
    view = Utils.findRequiredView(source, R.id.button_dismiss, "method 'onDismissButtonClicked'");
    dismissButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.ratingBar = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.buttonsHolder = null;

    // Listeners are removed so the views no longer call into the FeedbackView after unbind.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
  }
}
