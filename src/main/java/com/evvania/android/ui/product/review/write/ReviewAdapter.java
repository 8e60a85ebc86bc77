/*
 * Supplies the pages of the review-writing pager, where the page count equals progress, which
 * starts at 1, only grows through setProgress and returns to 1 through resetProgress. Positions 0,
 * 1 and 2 build the first three page widgets and every higher position builds the fourth. Every
 * page is sized to the review_page_height dimension and wired to the same callback. Each page view
 * is itself the pager's item object, which destroyItem and isViewFromObject rely on.
 */
package com.evvania.android.ui.product.review.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.R;

public class ReviewAdapter extends PagerAdapter {
    private Context context;
    private ReviewPagesCallback callback;
    /**
     * Page count reported to the pager; it stays at 1 or more, since it starts at 1 and
     * setProgress only raises it.
     */
    private int progress = 1;

    public ReviewAdapter(Context mContext, ReviewPagesCallback mCallback) {
        context = mContext;
        callback = mCallback;
    }

    public int getCount() {
        return progress;
    }

    /**
     * Ignores values not above the current count: with progress 2, setProgress(1) or
     * setProgress(2) change nothing, while setProgress(3) reveals a third page and notifies the
     * pager.
     */
    public void setProgress(int mProgress) {
        if (mProgress > progress) {
            progress = mProgress;
            notifyDataSetChanged();
        }
    }

    public View instantiateItem(ViewGroup collection, int position) {
        switch (position) {
            case 0:
                ReviewPage1Widget reviewPage1Widget = new ReviewPage1Widget(context);
                collection.addView(reviewPage1Widget, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.review_page_height)));
                reviewPage1Widget.setListener(callback);
                return reviewPage1Widget;

            case 1:
                ReviewPage2Widget reviewPage2Widget = new ReviewPage2Widget(context);
                collection.addView(reviewPage2Widget, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.review_page_height)));
                reviewPage2Widget.setListener(callback);
                return reviewPage2Widget;

            case 2:
                ReviewPage3Widget reviewPage3Widget = new ReviewPage3Widget(context);
                collection.addView(reviewPage3Widget, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.review_page_height)));
                reviewPage3Widget.setListener(callback);
                return reviewPage3Widget;

            // Every position from 3 upward is given the fourth page.
            default:
                ReviewPage4Widget reviewPage4Widget = new ReviewPage4Widget(context);
                collection.addView(reviewPage4Widget, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.review_page_height)));
                reviewPage4Widget.setListener(callback);
                // Only this page carries a tag, so it alone can be found by tag among the pager's
                // children.
                reviewPage4Widget.setTag("reviewForm");
                return reviewPage4Widget;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Shrinks the pager back to one page, which setProgress cannot do because it never lowers the
     * count.
     */
    public void resetProgress() {
        progress = 1;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    public interface ReviewPagesCallback {
        void onRatingSelected(float rating);
        void onFitSelected(int fit);
        void onRecommendationSelected(String recommendation);
        void onReviewFormFocused(View view);
        void onReviewFormUpdate(String source, String content);
    }
}
