/*
 * Single review row, inflated from a layout and bound by ButterKnife, so its fields are filled
 * once the constructor returns. setDetails() copies a ReviewModel into the views: the name, the
 * HTML title and body, a reformatted date, the star score, an optional recommendation and an
 * optional fit score. The recommendation step also anchors the fit rating view below either the
 * message or the recommendation label, because that label may be gone.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.util.AMTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReviewCell extends RelativeLayout {
    TextView profileUserLabel;
    TextView nicknameTextView;
    TextView reviewTitleTextView;
    TextView reviewMessageTextView;
    TextView reviewDateTextView;
    AMRatingBar reviewRatingBar;
    TextView fitRatingLabel;
    FitRatingView fitRatingView;
    TextView recommendLabel;

    public ReviewCell(Context context) {
        this(context, null);
    }

    public ReviewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_review_cell, this);
        // Binding must follow inflation; it assigns the package-private fields above from the
        // inflated children.
        ButterKnife.bind(this);
    }

    public void setDetails(ReviewModel model) {
        // An empty string skips the update, so the view keeps whatever text it already holds.
        if (!TextUtils.isEmpty(model.yotpo_user_name)) {
            nicknameTextView.setText(model.yotpo_user_name);
            // The same name fills both the nickname and the profile label.
            profileUserLabel.setText(model.yotpo_user_name);
        }

        if (!TextUtils.isEmpty(model.title)) {
            // Title and content are parsed as HTML, so markup in them is shown as formatting.
            reviewTitleTextView.setText(Html.fromHtml(model.title));
        }

        if (!TextUtils.isEmpty(model.content)) {
            reviewMessageTextView.setText(Html.fromHtml(model.content));
        }

        if (!TextUtils.isEmpty(model.created_at)) {
            reviewDateTextView.setVisibility(VISIBLE);
            // Parses with one format and re-formats with the order date format; a string that
            // fails to parse hides the date but keeps its space via INVISIBLE.
            SimpleDateFormat format = AMTimeUtils.getDateFormatter();
            try {
                Date date = format.parse(model.created_at);
                reviewDateTextView.setText(AMTimeUtils.getOrderDateFormatter().format(date));
            } catch (ParseException e) {
                reviewDateTextView.setVisibility(INVISIBLE);
            }
        } else {
            reviewDateTextView.setVisibility(INVISIBLE);
        }

        reviewRatingBar.setRating(model.score);
        displayRecommendation(model.recommend);
        displayFitRating(model.getFitScore());
    }

    public void setReviewColor(int color) {
        // Tints the circular profile background; color is a color resource id, resolved in
        // getTintedDrawable.
        profileUserLabel.setBackgroundDrawable(getTintedDrawable(getContext(), R.drawable.profile_user_circle, color));
    }

    public static Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        // mutate() gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId));
        DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(context, colorId));
        return drawable;
    }

    private void displayRecommendation(String recommendation) {
        if (TextUtils.isEmpty(recommendation)) {
            recommendLabel.setVisibility(GONE);
            // addRule replaces any earlier BELOW rule, so the anchor can switch between reviews.
            setAnchorForView(fitRatingView, RelativeLayout.BELOW, R.id.tv_review_message);
        } else {
            recommendLabel.setVisibility(VISIBLE);
            recommendLabel.setText(getContext().getString(R.string.recommend_label, recommendation));
            setAnchorForView(fitRatingView, RelativeLayout.BELOW, R.id.tv_recommend_label);
        }
    }

    private void displayFitRating(int rating) {
        // -1 means the review has no fit score
        if (rating == -1) {
            fitRatingLabel.setVisibility(GONE);
            fitRatingView.setVisibility(GONE);
        } else {
            fitRatingView.setScore(rating);
            fitRatingLabel.setVisibility(VISIBLE);
            fitRatingView.setVisibility(VISIBLE);
        }
    }

    private void setAnchorForView(View anchorView, int attribute, int anchor) {
        // The cast assumes the view's parent is this RelativeLayout.
        LayoutParams layoutParams = (LayoutParams) anchorView.getLayoutParams();
        layoutParams.addRule(attribute, anchor);
    }
}
