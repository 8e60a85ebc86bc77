/*
 * In-app rating prompt that shows itself only while FeedbackManager reports it active. A rating
 * change stores the value at once and, 400 ms later, swaps the rating bar for the buttons and sets
 * the texts according to whether the rating is at least 4. The OK button then opens the store
 * listing for satisfied users or an email client otherwise. Both OK and dismiss collapse the view
 * and record the interaction with FeedbackManager.
 */
package com.evvania.android.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.util.AnimationUtils;
import com.evvania.android.util.FeedbackManager;

public class FeedbackView extends LinearLayout implements RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.button_ok) ActionButton okButton;
    @BindView(R.id.rating_bar) RatingBar ratingBar;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.subtitle) TextView subtitleTextView;
    @BindView(R.id.buttons_holder) View buttonsHolder;

    /**
     * Last rating passed on by onRatingChanged; it is 0 until the user rates, which counts as not
     * satisfied.
     */
    float userRating;

    public FeedbackView(Context context) {
        this(context, null);
    }

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_feedback, this);
        ButterKnife.bind(this);

        titleTextView.setText(R.string.feedback_question);
        ratingBar.setOnRatingBarChangeListener(this);
        handleVisibility();
    }

    private void handleVisibility() {
        if (FeedbackManager.isActive(getContext())) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings below 1 are pushed back up to 1 and are not passed on in this call.
        if (rating < 1) {
            ratingBar.setRating(1);
        } else {
            handleUserRating(rating);
        }
    }

    @OnClick(R.id.button_ok) public void onOKButtonClicked() {
        if (userIsSatisfied()) {
            rateTheAppInPlaystore();
        } else {
            emailFeedback();
        }
        hideFeedback();
    }

    @OnClick(R.id.button_dismiss) public void onDismissButtonClicked() {
        hideFeedback();
    }

    private boolean userIsSatisfied() {
        // Uses the same threshold of 4 as handleAppRating; change both together or the button text
        // and the action will disagree. For example, 3.5 leads to email and 4 leads to the store.
        return userRating >= 4;
    }

    private void hideFeedback() {
        AnimationUtils.collapse(this);
        buttonsHolder.setVisibility(GONE);
        titleTextView.setVisibility(GONE);
        FeedbackManager.interactWithFeedbackView(getContext());
    }

    private void emailFeedback() {
        // Requires the view's context to be an Activity; any other context makes this cast throw.
        NavigationUtils.INSTANCE.navigateToExternalEmailClient((Activity) getContext(), getContext().getString(R.string.feedback_email_address));
    }

    private void rateTheAppInPlaystore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Builds the store link from this app's package name; NEW_TASK lets the link start from a
        // non-Activity context.
        intent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the store link; the prompt is still hidden and recorded.
        }
    }

    private void handleUserRating(float rating) {
        userRating = rating;
        // userRating is set before the delay, so OK reflects the newest rating even while several
        // delayed updates are still queued; each queued update applies the text for its own
        // rating.
        postDelayed(() -> {
            hideRatingBarAndHint();
            handleAppRating(rating);
        }, 400);
    }

    private void handleAppRating(float rating) {
        if (rating >= 4) {
            okButton.setText(R.string.rate_in_playstore);
            titleTextView.setText(R.string.feedback_answer_positive);
        } else {
            okButton.setText(R.string.leave_feedback);
            titleTextView.setText(R.string.feedback_answer_negative);
        }
    }

    private void hideRatingBarAndHint() {
        buttonsHolder.setVisibility(VISIBLE);
        subtitleTextView.setVisibility(INVISIBLE);
        ratingBar.setVisibility(GONE);
        TransitionManager.beginDelayedTransition(this);
    }
}
