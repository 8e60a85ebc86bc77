/*
 * Shows the applied filters as closable chips, one per selected value, and lets the user drop a
 * value by tapping its close icon. setActiveFilters takes a map from filter key to selected values
 * and flattens it into (key, value) pairs that back the list. Removing a value edits that same map
 * in place, drops keys left with no values, reports the map through the listener and rebuilds the
 * pairs.
 */
package com.evvania.android.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.interfaces.FilterInterface;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;

public class ActiveFiltersAdapter extends RecyclerView.Adapter<ActiveFiltersAdapter.ViewHolder> {
    private FilterInterface listener;

    /**
     * Holds the caller's map by reference, so chip removals change the caller's map as well.
     */
    private HashMap<String, ArrayList<String>> selectedFilters;

    private ArrayList<Pair<String, String>> items;

    public ActiveFiltersAdapter() {
        selectedFilters = new HashMap<>();
        items = new ArrayList<>();
    }

    /**
     * Chip order follows the HashMap's key iteration order, which is not fixed.
     */
    private void buildItems() {
        items.clear();

        for (String key : selectedFilters.keySet()) {
            for (String value : selectedFilters.get(key)) {
                items.add(Pair.create(key, value));
            }
        }

        notifyDataSetChanged();
    }

    public void setListener(FilterInterface listener) {
        this.listener = listener;
    }

    public void setActiveFilters(HashMap<String, ArrayList<String>> filters) {
        this.selectedFilters = filters;
        buildItems();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Chip chip = new Chip(parent.getContext());
        chip.setTextAppearance(parent.getContext(), R.style.TextAppearance_Body_Primary);
        chip.setCloseIconVisible(true);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chip chip = (Chip) holder.view;
        Pair<String, String> pair = items.get(position);
        chip.setText(pair.second);
        chip.setOnCloseIconClickListener(view -> {
            // The pair is captured at bind time, so the tap removes exactly the value this chip
            // shows.
            clearFilterValue(pair.first, pair.second);
        });
    }

    private void clearFilterValue(String key, String value) {
        ArrayList<String> values = selectedFilters.get(key);
        // A key missing from the map, or with no values left, is ignored and the listener is not
        // called.
        if (CollectionUtils.isEmpty(values))
            return;

        values.remove(value);

        // Example: removing Red from color=[Red] leaves an empty list, so the color key itself
        // goes and the listener sees no color filter.
        if (CollectionUtils.isEmpty(values)) {
            selectedFilters.remove(key);
        }

        if (listener != null) {
            listener.onFiltersRefined(selectedFilters);
        }

        buildItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }
    }
}
