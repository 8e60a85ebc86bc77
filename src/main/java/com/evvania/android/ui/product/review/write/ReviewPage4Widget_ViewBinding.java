/*
 * Fills a ReviewPage4Widget's title and content edit texts from a source view and clears them on
 * unbind. unbind throws if called a second time.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewPage4Widget_ViewBinding implements Unbinder {
  private ReviewPage4Widget target;

  public ReviewPage4Widget_ViewBinding(ReviewPage4Widget target, View source) {
    this.target = target;

    target.reviewTitleEditText = Utils.findRequiredViewAsType(source, R.id.reviewTitleEditText, "field 'reviewTitleEditText'", EditText.class);
    target.reviewContentEditText = Utils.findRequiredViewAsType(source, R.id.reviewContentEditText, "field 'reviewContentEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ReviewPage4Widget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the widget's edit texts are null, so any code reading the title or content must
    // run before unbind.
    target.reviewTitleEditText = null;
    target.reviewContentEditText = null;
  }
}
