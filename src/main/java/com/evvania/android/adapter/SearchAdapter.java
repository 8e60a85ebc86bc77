/*
 * Lists search result products as ProductCell rows and forwards each tap to the click listener
 * with code 2. setProductsList appends to what is already shown instead of replacing it, and clear
 * empties the list for a new result set. Ids and item lookups go by position in that list.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.SearchProductModel;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.util.DebouncingOnClickListener;
import com.evvania.android.widget.ProductCell;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    private ArrayList<SearchProductModel> productsList = new ArrayList<>();
    private RecyclerClickListener clickListener;

    public SearchAdapter(RecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setProductsList(ArrayList<SearchProductModel> recentSearchList) {
        if (recentSearchList != null && recentSearchList.size() > 0) {
            // Appends, so earlier results stay. Null or empty input changes nothing but still
            // triggers a redraw.
            productsList.addAll(recentSearchList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        productsList.clear();
        notifyDataSetChanged();
    }


    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductCell cell = new ProductCell(parent.getContext());
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, int position) {
        final SearchProductModel productModel = getItem(position);
        final ProductCell cell = (ProductCell) holder.view;

        cell.setDetails(productModel);
        // A new debounced listener is set on every bind, replacing the one left from the cell's
        // previous row.
        cell.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                clickListener.onItemClicked(cell, 2);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SearchProductModel getItem(int position) {
        return productsList.get(position);
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

}
