/*
 * Connects a ReviewCollapsedWidget to its title, subtitle, button, progress bar and rating bar
 * under a source view, and sends button clicks to writeReviewButtonClicked. unbind nulls every
 * field and removes the click listener, and throws if called a second time.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.AMRatingBar;

public class ReviewCollapsedWidget_ViewBinding implements Unbinder {
  private ReviewCollapsedWidget target;

  private View view2131362894;

  public ReviewCollapsedWidget_ViewBinding(final ReviewCollapsedWidget target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    // The button is looked up once and used both for the writeReviewButton field through castView
    // and for the click listener, so a view of the wrong type under that id fails at the cast,
    // after the lookup succeeds.
    view = Utils.findRequiredView(source, R.id.writeReviewButton, "field 'writeReviewButton' and method 'writeReviewButtonClicked'");
    target.writeReviewButton = Utils.castView(view, R.id.writeReviewButton, "field 'writeReviewButton'", Button.class);
    view2131362894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeReviewButtonClicked();
      }
    });
    // Like the earlier lookups, this throws with the field name in its message if the id is
    // missing or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.productRatedBar = Utils.findRequiredViewAsType(source, R.id.productRatedBar, "field 'productRatedBar'", AMRatingBar.class);
  }

  @Override
  public void unbind() {
    ReviewCollapsedWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.writeReviewButton = null;
    target.progressBar = null;
    target.productRatedBar = null;

    // The listener is detached after the fields are cleared, otherwise the button would keep
    // calling into a widget whose view fields are now null.
    view2131362894.setOnClickListener(null);
    view2131362894 = null;
  }
}
