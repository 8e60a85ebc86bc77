/*
 * A bottom prompt that invites the user to a survey. On acceptance it turns into a confirmation,
 * which closes on a second tap or by itself. The constructor inflates and binds the layout and
 * parks the container one prompt height below its rest position; show slides it up. After the
 * first tap the positive button's listener is swapped from confirm to dismiss. A delayed auto-hide
 * is cancelled by each path that hides or detaches the view.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.android.ui.survey.experience.SurveyManager;
import com.evvania.android.widget.ActionButton;

public class SurveyPromptView extends FrameLayout {
  @BindView(R.id.prompt_container) View promptContainer;
  @BindView(R.id.title_text_view) TextView titleTextView;
  @BindView(R.id.subtitle_text_view) TextView subtitleTextView;
  @BindView(R.id.negative_button) Button negativeButton;
  @BindView(R.id.positive_button) ActionButton positiveButton;

  public SurveyPromptView(Context context) {
    this(context, null);
  }

  public SurveyPromptView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setId(R.id.surve_prompt_view);

    // Inflation must come before bind, and bind before the listener and translation calls below,
    // which use the bound fields.
    LayoutInflater.from(context).inflate(R.layout.view_survey_prompt, this);
    ButterKnife.bind(this);

    // Field initializers run before this constructor body, so the listener object already exists
    // here.
    positiveButton.setOnClickListener(confirmButtonClickListener);
    //Translate the view container by its own height to hide it
    promptContainer.setTranslationY(getResources().getDimensionPixelSize(R.dimen.survey_prompt_height));
  }

  @OnClick(R.id.negative_button)
  public void onTryLaterButtonClicked() {
    SurveyManager.getInstance(getContext()).displaySurveyPromptLater();
    removeCallbacks(autoHideRunnable);
    hide();
  }

  private View.OnClickListener confirmButtonClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      negativeButton.setVisibility(View.GONE);

      positiveButton.setText(R.string.ok_got_it);
      // Swapping the listener makes a second tap close the prompt instead of enrolling again.
      positiveButton.setOnClickListener(dismissClickListener);

      titleTextView.setText(R.string.survey_prompt_confirmation_title);
      subtitleTextView.setText(R.string.survey_prompt_confirmation_subtitle);

      SurveyManager.getInstance(getContext()).enrollCustomerForSurveyNotification();

      //Hide component automatically in case of inactivity
      postDelayed(autoHideRunnable, 12000);

      // Event
      AnalyticsManager.pushEvent(getContext().getString(R.string.analytics_category_voc), getContext().getString(R.string.analytics_action_voc_accept_invite), getPageType());
    }
  };

  private View.OnClickListener dismissClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      removeCallbacks(autoHideRunnable);
      hide();
    }
  };

  private Runnable autoHideRunnable = () -> hide();

  public void show() {
    // The slide-in waits 1600 ms and lasts 300 ms, so the prompt is fully up about 1.9 s after
    // show.
    promptContainer.animate()
      .translationY(0)
      .setStartDelay(1600)
      .setDuration(300)
      .setInterpolator(new AccelerateInterpolator())
      .start();

    // Event
    AnalyticsManager.pushEvent(getContext().getString(R.string.analytics_category_voc), getContext().getString(R.string.analytics_action_voc_view_invite), getPageType());
  }

  private void hide() {
    // The start delay is reset because the animator keeps the 1600 ms set by show. Translating by
    // the prompt height returns the container to where the constructor parked it.
    promptContainer.animate()
      .setStartDelay(0)
      .translationY(getResources().getDimensionPixelSize(R.dimen.survey_prompt_height))
      .setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // Once the prompt is off screen, the whole view leaves layout, not just the container.
          setVisibility(View.GONE);
        }
      })
      .setDuration(300)
      .setInterpolator(new DecelerateInterpolator())
      .start();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the auto-hide from firing on a view that is no longer attached.
    removeCallbacks(autoHideRunnable);
  }

  private String getPageType() {
    // Any context other than ShopActivity (the home) is reported as a category page.
    return getContext().getString(getContext() instanceof ShopActivity ? R.string.analytics_screen_homepage : R.string.analytics_page_type_category);
  }
}
