/*
 * Feeds a ViewPager that appears to loop endlessly over product reviews, each drawn as a
 * SimpleReviewCell tinted with a color drawn from the review_colors resource array. setReviews
 * replaces the list and picks one random color per review into a parallel list. getCount then
 * reports a fixed 1300 pages, instantiateItem folds each page number back onto a review with
 * getCurrentPosition, and getFirstPosition gives the page to start on. Taps are reported through
 * the listener given to setListener, passing the tapped review's id.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.R;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.interfaces.ProductReviewListener;
import com.evvania.android.widget.SimpleReviewCell;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReviewsPagerAdapter extends PagerAdapter {
    private ArrayList<ReviewModel>      reviewsList = new ArrayList();
    /**
     * Index i holds the color for review i, so setReviews rebuilds this list together with
     * reviewsList.
     */
    private ArrayList<Integer>          reviewColors = new ArrayList();
    private ProductReviewListener       listener;
    private Context                     context;
    /**
     * Filled once in the constructor. It must not be empty, since Random.nextInt(0) throws when
     * colors are drawn.
     */
    private ArrayList<Integer>          resColorIds = new ArrayList();
    private int FAKE_SIZE_COUNT = 1300;

    public ReviewsPagerAdapter(Context context) {
        this.context = context;
        generateResColors(context);
    }

    public void setListener(ProductReviewListener listener) {
        this.listener = listener;
    }

    private void generateResColors(Context context) {
        TypedArray resArray = context.getResources().obtainTypedArray(R.array.review_colors);
        this.resColorIds = new ArrayList<>();

        for (int i = 0; i < resArray.length(); i++) {
            resColorIds.add(resArray.getResourceId(i, 0));
        }

        resArray.recycle();
    }

    public void setReviews(List<ReviewModel> reviews) {
        // A null or empty list is ignored, and the previous reviews and colors stay on screen.
        if (CollectionUtils.isEmpty(reviews)) {
            return;
        }

        this.reviewsList.clear();
        this.reviewsList.addAll(reviews);
        generateReviewColors(reviewsList);
        notifyDataSetChanged();
    }

    private int generateRandomReviewColor() {
        Random rand = new Random();
        int randomIndex = rand.nextInt(resColorIds.size());
        return resColorIds.get(randomIndex);
    }

    private void generateReviewColors(ArrayList<ReviewModel> reviewsList) {
        reviewColors.clear();
        for (int i = 0; i < reviewsList.size(); i++) {
            reviewColors.add(generateRandomReviewColor());
        }
    }

    public ReviewModel getItem(int position) {
        return reviewsList.get(position);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int pos) {
        // For example, with 4 reviews page 649 maps to 649 % 4 = 1, which is the second review and
        // its matching color.
        final int position = getCurrentPosition(pos);

        SimpleReviewCell reviewCell = new SimpleReviewCell(context);
        container.addView(reviewCell, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reviewCell.setDetails(getItem(position));
        reviewCell.setReviewColor(reviewColors.get(position));
        reviewCell.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after pages already exist.
            if (listener != null) {
                listener.onViewReviewDetails(getItem(position).id);
            }
        });
        return reviewCell;
    }

    public int getCurrentPosition(int position) {
        // An empty list returns 0, so the modulo never divides by zero.
        if (CollectionUtils.isEmpty(reviewsList)) {
            return 0;
        }

        return position % reviewsList.size();
    }

    /**
     * The idea of this infinite viewpager is that getCount returns a big number (1300) but we start at the middle, in a multiple of reviews.
     * getFirstPosition will return the first position for the ViewPager to load.
     * Example:
     * @reviewsList.size() = 3
     * @FAKE_SIZE_COUNT = 1300
     * the middle of FAKE_SIZE_COUNT is 650
     * If we try to find the multiple, we will get 648
     *
     */
    public int getFirstPosition() {
        if (reviewsList.size() == 0) {
            return 0;
        }

        int middle = FAKE_SIZE_COUNT / 2;
        int multiple = reviewsList.size();
        // With 4 reviews, 650 % 4 = 2 gives 648, and 648 % 4 = 0, so paging starts on the first
        // review with roughly 648 pages of room in either direction.
        return middle - (middle % multiple);
    }

    @Override
    public int getCount() {
        // The count is fixed while reviews are loaded, and 0 while the list is empty.
        if (CollectionUtils.isEmpty(reviewsList)) {
            return 0;
        }
        return FAKE_SIZE_COUNT;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page after
        // notifyDataSetChanged, so newly set reviews replace cells built for the old ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
