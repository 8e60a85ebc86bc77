/*
 * Fills SimpleReviewCell's bound fields from a source view and clears them on unbind. Seven fields
 * are looked up with a type check, while gradientView uses findRequiredView because it is held as
 * a plain View. Any missing id throws during construction, naming the field.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SimpleReviewCell_ViewBinding implements Unbinder {
  private SimpleReviewCell target;

  public SimpleReviewCell_ViewBinding(SimpleReviewCell target, View source) {
    this.target = target;

    target.profileUserLabel = Utils.findRequiredViewAsType(source, R.id.profile_user_label, "field 'profileUserLabel'", TextView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.reviewDateTextView = Utils.findRequiredViewAsType(source, R.id.review_date, "field 'reviewDateTextView'", TextView.class);
    // Looked up by the numeric id 2131362489, the same value given in the field's BindView
    // annotation, instead of a named R.id constant.
    target.reviewRatingBar = Utils.findRequiredViewAsType(source, 2131362489, "field 'reviewRatingBar'", AMRatingBar.class);
    target.viewMoreTextView = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMoreTextView'", TextView.class);
    target.gradientView = Utils.findRequiredView(source, R.id.viewmore_gradient, "field 'gradientView'");
  }

  @Override
  public void unbind() {
    SimpleReviewCell target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so a setDetails call on the cell after unbinding would throw a
    // NullPointerException.
    target.profileUserLabel = null;
    target.nicknameTextView = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.reviewDateTextView = null;
    target.reviewRatingBar = null;
    target.viewMoreTextView = null;
    target.gradientView = null;
  }
}
