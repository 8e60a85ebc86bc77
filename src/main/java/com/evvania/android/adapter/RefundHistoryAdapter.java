/*
 * Lists refund history rows between a header view and a spacer footer. setItems places a blank
 * RefundHistoryItem first for the header, then the entries not eligible for a refund, then another
 * blank item for the footer. The view type therefore comes only from position: 0 for the first
 * row, 2 for the last, and 1 otherwise. Null or empty input switches to the empty state, which
 * keeps one blank item and tells the header view to show its empty-history state.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.data.RefundHistoryItem;
import com.evvania.android.widget.RefundHistoryHeaderView;
import com.evvania.android.widget.RefundHistoryItemView;
import com.evvania.android.widget.Separator;

import java.util.ArrayList;
import java.util.List;

public class RefundHistoryAdapter extends RecyclerView.Adapter<RefundHistoryAdapter.ViewHolder> {

    /**
     * The blank items at both ends hold the header and footer slots, so every index lines up with
     * its adapter position.
     */
    private ArrayList<RefundHistoryItem> itemsList = new ArrayList<>();
    private RefundHistoryHeaderView header;

    public RefundHistoryAdapter(RefundHistoryHeaderView header) {
        this.header = header;
    }

    public void setItems(List<RefundHistoryItem> items) {
        if (items == null || items.size() == 0) {
            setEmptyState();
            header.showEmptyHistory();
        } else {
            itemsList.clear();
            // Placeholder for the header row at position 0.
            itemsList.add(new RefundHistoryItem());

            for (int i = 0; i < items.size(); i++) {
                RefundHistoryItem item = items.get(i);
                // Entries eligible for a refund are left out of the list.
                if (!item.isEligibleForRefund()) {
                    itemsList.add(item);
                }
            }

            if (items.size() > 0) {
                // Footer placeholder. With 3 input items of which 1 is eligible, the list becomes
                // header, 2 rows and footer: 4 entries with types 0, 1, 1, 2.
                itemsList.add(new RefundHistoryItem());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves a single entry at position 0. isHeader is checked first, so that row is drawn as the
     * header, not the footer.
     */
    public void setEmptyState() {
        itemsList.clear();
        itemsList.add(new RefundHistoryItem());
        header.showEmptyHistory();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                // The footer is a Separator given a minimum height of the margin_m dimension, so
                // it acts as spacing.
                return getFooterViewHolder(parent);

            case 0:
                return new ViewHolder(getHeaderView());

            case 1:
            default:
                RefundHistoryItemView item = new RefundHistoryItemView(parent.getContext());
                return new ViewHolder(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the footer test, so a one-entry list shows only the header.
        if (isHeader(position)) {
            return 0;
        }

        if (isFooter(position)) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only normal rows are bound; the header and footer views carry no per-item data.
        switch (getItemViewType(position)) {
            case 1:
                final RefundHistoryItem item = getItem(position);
                RefundHistoryItemView row = (RefundHistoryItemView) holder.view;
                row.setDetails(item);
                break;

            case 0:
                break;

            case 2:
            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public RefundHistoryItem getItem(int position) {
        return itemsList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public boolean isFooter(int position) {
        // Outside the empty state the list holds at least the two placeholders, so the last index
        // never coincides with the header.
        return position == itemsList.size() - 1;
    }

    private ViewHolder getFooterViewHolder(ViewGroup parent) {
        View view = new Separator(parent.getContext(), null);
        view.setMinimumHeight(parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_m));
        return new ViewHolder(view);
    }

    private View getHeaderView() {
        return this.header;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

}
