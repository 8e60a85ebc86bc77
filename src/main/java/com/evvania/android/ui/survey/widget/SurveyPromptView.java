/*
 * Slides a survey invitation panel up from below, then either enrolls the user and shows a
 * confirmation, or defers the invite and slides back out. The constructor parks promptContainer
 * off-screen, show animates it in, and every exit path ends in hide, which slides it down and sets
 * the whole view GONE. A confirm tap rewires the positive button to dismiss and posts the shared
 * autoHideRunnable, which later exits and detach remove. show and the confirm tap push analytics
 * events tagged with a page type taken from the hosting context.
 */
package com.evvania.android.ui.survey.widget;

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

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.ui.home.HomeActivity;
import com.evvania.android.ui.survey.SurveyManager;
import com.evvania.android.widget.ActionButton;

/**
 * An overlay view that displays a prompt for the user to participate in the survey
 */
public class SurveyPromptView extends FrameLayout {
    /**
     * Assigned by ButterKnife.bind in the constructor; null until that call returns.
     */
    View promptContainer;
    TextView titleTextView;
    TextView subtitleTextView;
    Button negativeButton;
    ActionButton positiveButton;

    public SurveyPromptView(Context context) {
        this(context, null);
    }

    public SurveyPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.overlay_view);
        LayoutInflater.from(context).inflate(R.layout.view_survey_prompt, this);
        ButterKnife.bind(this);

        // Field initializers run before the constructor body, so confirmButtonClickListener is
        // already set here even though it is declared below.
        positiveButton.setOnClickListener(confirmButtonClickListener);
        // Parks the panel one prompt height below its resting place, out of sight until show moves
        // it to 0.
        promptContainer.setTranslationY(getResources().getDimensionPixelSize(R.dimen.survey_prompt_height));
    }

    private View.OnClickListener confirmButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            negativeButton.setVisibility(GONE);
            positiveButton.setText(R.string.ok_got_it);
            // From here the same button closes the prompt instead of enrolling again.
            positiveButton.setOnClickListener(dismissClickListener);

            titleTextView.setText(R.string.survey_prompt_confirmation_title);
            subtitleTextView.setText(R.string.survey_prompt_confirmation_subtitle);

            SurveyManager.getInstance(getContext()).enrollCustomerForSurveyNotification();

            // Auto-hide after 12s
            postDelayed(autoHideRunnable, 12000);

            AnalyticsManager.pushEvent(getContext().getString(R.string.analytics_category_voc),
                    getContext().getString(R.string.analytics_action_voc_accept_invite),
                    getPageType());
        }
    };

    /**
     * Reached through the binding class on negativeButton clicks; removing a callback that was
     * never posted has no effect.
     */
    public void onTryLaterButtonClicked() {
        SurveyManager.getInstance(this.getContext()).displaySurveyPromptLater();
        removeCallbacks(autoHideRunnable);
        hide();
    }

    private View.OnClickListener dismissClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            removeCallbacks(autoHideRunnable);
            hide();
        }
    };

    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public void show() {
        // The 1600 ms start delay holds the panel off-screen before a 300 ms rise; the impression
        // event below is sent at call time, not when the panel lands.
        promptContainer.animate()
                .translationY(0f)
                .setStartDelay(1600L)
                .setDuration(300L)
                .setInterpolator(new AccelerateInterpolator())
                .start();

        // Send impression event
        AnalyticsManager.pushEvent(getContext().getString(R.string.analytics_category_voc),
                getContext().getString(R.string.analytics_action_voc_view_invite),
                getPageType());
    }

    private void hide() {
        // Resetting the start delay matters because ViewPropertyAnimator keeps the 1600 ms set by
        // show, so hiding would otherwise lag that long.
        promptContainer.animate()
                .setStartDelay(0L)
                .translationY(getResources().getDimensionPixelSize(R.dimen.survey_prompt_height))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }
                })
                .setDuration(300L)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending auto-hide so it cannot run after the view has left the window.
        removeCallbacks(autoHideRunnable);
    }

    private String getPageType() {
        Context context = getContext();
        // Only a context that is itself a HomeActivity reports the homepage; any other, including
        // a wrapper around one, reports the category page type.
        return context.getString(context instanceof HomeActivity ? R.string.analytics_screen_homepage : R.string.analytics_page_type_category);
    }
}
