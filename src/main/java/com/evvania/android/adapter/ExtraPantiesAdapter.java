/*
 * Holds one list of option values and at most one selected value. onBindViewHolder draws a card as
 * checked when its value is the selected one. Its click handler changes the selection and calls
 * notifyDataSetChanged, so the previously checked card is redrawn unchecked. Binding and clicks
 * compare values with ==, while setItems keeps the selection through contains, which uses equals.
 * The listener is read at click time, so one set after binding still takes effect.
 */
package com.evvania.android.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.ui.product.details.widget.options.ExtraPantyCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the optional extra items, at most one selected. A tap selects a card, or clears the
 * selection when the card was already selected, and is reported to the listener with type 2.
 */
public class ExtraPantiesAdapter extends RecyclerView.Adapter<ExtraPantiesAdapter.ViewHolder> {

    private List<ProductOption.OptionValue> items = new ArrayList<>();
    private ProductOption.OptionValue selectedValue;
    private RecyclerClickListener recyclerClickListener;

    public List<ProductOption.OptionValue> getItems() {
        return items;
    }

    /** A selection that is not among the new items is cleared. */
    public void setItems(List<ProductOption.OptionValue> items) {
        // A null list is replaced by an empty one, so getItems and getItemCount do not meet null.
        this.items = items == null ? new ArrayList<>() : items;
        if (selectedValue != null && !this.items.contains(selectedValue)) selectedValue = null;
        notifyDataSetChanged();
    }

    public ProductOption.OptionValue getSelectedValue() {
        return selectedValue;
    }

    public RecyclerClickListener getRecyclerClickListener() {
        return recyclerClickListener;
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExtraPantyCell cell = new ExtraPantyCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductOption.OptionValue value = items.get(position);
        holder.cell.setDetails(position, value);
        holder.cell.setCellChecked(value == selectedValue);
        // Each bind replaces the click handler, so a recycled cell acts on the value it now shows.
        holder.cell.setOnClickListener(view -> {
            // Tapping the selected card clears the selection, and tapping another card moves it.
            // For example, with A selected, tapping B selects B, and tapping B again leaves
            // nothing selected.
            selectedValue = value == selectedValue ? null : value;
            notifyDataSetChanged();
            // The listener runs after the selection has changed, so getSelectedValue already
            // returns the new state. The 2 passed here is not the card's position.
            if (recyclerClickListener != null) recyclerClickListener.onItemClicked(holder.cell, 2);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ExtraPantyCell cell;

        ViewHolder(ExtraPantyCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
