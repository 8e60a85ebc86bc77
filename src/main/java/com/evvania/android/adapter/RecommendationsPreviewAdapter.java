/*
 * Shows recommendation previews in a RecyclerView and pads the list with DummyRecommendation
 * placeholders after each setItems until it holds five rows. Every row uses a
 * RecommendationPreviewCell. A tap reaches the click listener, with code 0, only for items whose
 * id is not empty.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.cart.DummyRecommendation;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.ui.checkout.postpurchase.DisplayableRecommendationItem;
import com.evvania.android.util.StringUtils;
import com.evvania.android.widget.RecommendationPreviewCell;

import java.util.ArrayList;

public class RecommendationsPreviewAdapter extends RecyclerView.Adapter<RecommendationsPreviewAdapter.ViewHolder> {

    private ArrayList<DisplayableRecommendationItem> items = new ArrayList<>();
    private RecyclerClickListener clickListener;

    public RecommendationsPreviewAdapter(RecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null is ignored and the old rows stay. Otherwise the list is replaced, then padded.
     */
    public void setItems(ArrayList<DisplayableRecommendationItem> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        addDummyItems();
        notifyDataSetChanged();
    }

    // Pads the list with placeholders up to 5 entries
    private void addDummyItems() {
        // With 2 real items, 5 - 2 = 3 placeholders are added. With 5 or more items the count is
        // zero or negative, so the loop adds nothing.
        int numItemsToAdd = 5 - items.size();
        for (int i = 0; i < numItemsToAdd; i++) {
            items.add(new DummyRecommendation());
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendationPreviewCell cell = new RecommendationPreviewCell(parent.getContext());
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DisplayableRecommendationItem recommendation = getItem(position);
        RecommendationPreviewCell cell = (RecommendationPreviewCell) holder.view;

        cell.setDetails(recommendation);
        cell.setOnClickListener(view -> {
            // The listener is optional here: a null listener or an empty id makes the tap do
            // nothing.
            if (clickListener != null && !StringUtils.isEmpty(recommendation.getId())) {
                clickListener.onItemClicked(cell, 0);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public DisplayableRecommendationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

}
