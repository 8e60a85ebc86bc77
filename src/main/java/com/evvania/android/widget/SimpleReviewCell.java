/*
 * Renders one review as a card: reviewer name in two places, HTML title and message, star score, a
 * formatted date and a "show more" hint when the message is cut off. The constructor inflates and
 * binds the layout, then applies the background and equal padding on all sides. setDetails fills
 * the views and defers the hint check with post, because whether the message is truncated is only
 * known after layout. setReviewColor tints the name label's background on its own and does not
 * depend on setDetails having run.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.util.AMTimeUtils;
import com.evvania.android.util.TextDecorator;
import com.evvania.android.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleReviewCell extends RelativeLayout {
    @BindView(R.id.profile_user_label) TextView profileUserLabel;
    @BindView(R.id.nickname) TextView nicknameTextView;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.message) TextView messageTextView;
    @BindView(R.id.review_date) TextView reviewDateTextView;
    @BindView(2131362489) AMRatingBar reviewRatingBar;
    @BindView(R.id.view_more) TextView viewMoreTextView;
    @BindView(R.id.viewmore_gradient) View gradientView;

    public SimpleReviewCell(Context context) {
        this(context, null);
    }

    public SimpleReviewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_simple_review_cell, this);
        ButterKnife.bind(this);

        setupBackground();
        setupContentPadding();
    }

    private void setupBackground() {
        setBackgroundResource(R.drawable.review_cell_bg);
    }

    private void setupContentPadding() {
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_m);
        // The same margin value on all four sides, replacing any padding set through XML
        // attributes.
        setPadding(padding, padding, padding, padding);
    }

    public void setDetails(ReviewModel review) {
        // Without a name, both the nickname and the label keep whatever text they already had.
        if (!TextUtils.isEmpty(review.yotpo_user_name)) {
            nicknameTextView.setText(review.yotpo_user_name);
            profileUserLabel.setText(review.yotpo_user_name);
        }

        // The title is always parsed as HTML, while the message is only set when it is not empty.
        titleTextView.setText(Html.fromHtml(review.title));

        if (!TextUtils.isEmpty(review.content)) {
            messageTextView.setText(Html.fromHtml(review.content));
        }

        reviewRatingBar.setRating(review.score);
        setupReviewDate(review.created_at);

        // Posting runs the block after the pending layout pass; before that the message has not
        // been laid out, so truncation cannot be detected yet.
        messageTextView.post(() -> {
            // Style the "show more" label and show it only when the message is cut off
            TextDecorator textDecorator = TextDecorator.decorate(viewMoreTextView, getContext().getString(R.string.show_more));
            textDecorator.setTextColor(R.color.dark_gray, getContext().getString(R.string.extra_dots));
            textDecorator.build();

            // The label and the gradient share one visibility, so they always appear or disappear
            // together.
            int visibility = ViewUtils.hasTextEllipsized(messageTextView) ? VISIBLE : GONE;
            viewMoreTextView.setVisibility(visibility);
            gradientView.setVisibility(visibility);
        });
    }

    /**
     * Converts the API date string into the order-date display format; a missing or unparseable
     * date makes the view INVISIBLE rather than GONE, so it keeps its space in the card.
     */
    private void setupReviewDate(String reviewDate) {
        if (!TextUtils.isEmpty(reviewDate)) {
            // Reset to visible first, because an earlier call with a bad date may have hidden it.
            reviewDateTextView.setVisibility(VISIBLE);
            SimpleDateFormat apiDateFormat = AMTimeUtils.getDateFormatter();
            try {
                Date parsedDate = apiDateFormat.parse(reviewDate);
                reviewDateTextView.setText(AMTimeUtils.getOrderDateFormatter().format(parsedDate));
            }
            catch (ParseException e) {
                // A string that does not match the API format hides the date instead of showing
                // raw or partial text.
                reviewDateTextView.setVisibility(INVISIBLE);
            }
        }
        else {
            reviewDateTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * resource is a color resource id, not a color value; getTintedDrawable resolves it with
     * ContextCompat.getColor.
     */
    public void setReviewColor(int resource) {
        profileUserLabel.setBackgroundDrawable(getTintedDrawable(getContext(), R.drawable.profile_user_circle, resource));
    }

    /**
     * handle is a drawable resource id. Wrapping and calling mutate before tinting gives this
     * drawable its own state, so the tint does not reach other drawables loaded from the same
     * resource.
     */
    public static Drawable getTintedDrawable(Context context, int handle, int color) {
        Drawable originalDrawable = ContextCompat.getDrawable(context, handle);
        Drawable newDrawable = DrawableCompat.wrap(originalDrawable);
        DrawableCompat.setTint(newDrawable.mutate(), ContextCompat.getColor(context, color));
        return newDrawable;
    }
}
