/*
 * Wires the activity's two bound views to their layout ids, and on unbind clears them before the
 * base binding releases its own fields.
 */
package com.evvania.android.ui.landing.quiz;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.ui.landing.quiz.widget.QuizView;
import com.evvania.android.widget.BlurImageView;

public class QuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizActivity target;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view or the found view has another
    // type.
    target.quizView = Utils.findRequiredViewAsType(source, R.id.quiz, "field 'quizView'", QuizView.class);
    target.blurImageView = Utils.findRequiredViewAsType(source, R.id.blurImageView, "field 'blurImageView'", BlurImageView.class);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizView = null;
    target.blurImageView = null;

    super.unbind();
  }
}
