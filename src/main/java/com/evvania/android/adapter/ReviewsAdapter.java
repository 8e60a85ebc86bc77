/*
 * Shows reviews in a RecyclerView with an optional header row and gives each row a color picked at
 * random from the review_colors resource array. The resource ids are read once in the constructor.
 * setReviews rebuilds the list, inserting an empty ReviewModel at position 0 when a header exists,
 * then draws a new color for every entry so colors line up by position. Binding skips the header
 * row and gives each ReviewCell its review and color.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.widget.ReviewCell;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {

    private ArrayList<ReviewModel> reviewsList = new ArrayList<>();
    /**
     * Color resource ids indexed in parallel with reviewsList. They are regenerated on each
     * setReviews, so a row's color changes only when the list is set again.
     */
    private ArrayList<Integer> reviewColors = new ArrayList<>();
    /**
     * Resource ids read from review_colors; an entry with no resource id yields 0.
     */
    private ArrayList<Integer> resColorIds = new ArrayList<>();
    private Context context;
    private View header;

    public ReviewsAdapter(Context context, View header) {
        this.context = context;
        this.header = header;
        generateResColors(context);
    }

    private void generateResColors(Context context) {
        TypedArray reviewColors = context.getResources().obtainTypedArray(R.array.review_colors);
        resColorIds = new ArrayList<>();
        for (int i = 0; i < reviewColors.length(); i++) {
            resColorIds.add(reviewColors.getResourceId(i, 0));
        }
        // The TypedArray must be recycled once its ids have been copied out.
        reviewColors.recycle();
    }

    public void setReviews(List<ReviewModel> reviews) {
        // Null or empty input returns early, so the previous reviews stay on screen.
        if (CollectionUtils.isEmpty(reviews)) {
            return;
        }
        reviewsList.clear();

        if (hasHeader()) {
            // The empty model only fills the header's slot, so positions match list indexes.
            reviewsList.add(new ReviewModel());
        }

        reviewsList.addAll(reviews);
        generateReviewColors(reviewsList);
        notifyDataSetChanged();
    }

    /**
     * Picks uniformly among the resource ids. review_colors must have at least one entry, because
     * Random.nextInt throws for a bound of zero.
     */
    private int generateRandomReviewColor() {
        Random random = new Random();
        int index = random.nextInt(resColorIds.size());
        return resColorIds.get(index);
    }

    private void generateReviewColors(ArrayList<ReviewModel> reviewsList) {
        reviewColors.clear();
        // One color per entry, the header placeholder included, so reviewColors.get(position)
        // works for every bound row.
        for (int i = 0; i < this.reviewsList.size(); i++) {
            reviewColors.add(generateRandomReviewColor());
        }
    }

    public ReviewModel getItem(int position) {
        return reviewsList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(header);
        } else {
            // Cells are built with the context given to the constructor, not the parent's.
            ReviewCell row = new ReviewCell(context);
            return new ViewHolder(row);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        ReviewCell row = (ReviewCell) holder.itemView;
        row.setDetails(getItem(position));
        row.setReviewColor(reviewColors.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, position 0 is an ordinary review row.
        if (hasHeader() && isHeader(position)) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        return reviewsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean hasHeader() {
        return header != null;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
