/*
 * Feeds a swipe-enabled RecyclerView from one flat list of CartItemWrapper rows, where each row's
 * type picks both the view that is built and how it is bound. Header and footer views must be
 * registered before updateItems runs, because updateItems only adds the marker rows (types 1 and
 * 3) when those flags are set. Positions used by getItem, getItemPosition and removeItem are
 * therefore adapter positions that count the header row. onCreateViewHolder builds a view per
 * type, and onBindViewHolder fills promo and cart cell views from the row at that position.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.data.cart.CartItemWrapper;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.ui.cart.widget.CartCell;
import com.evvania.android.ui.cart.widget.CartPromoFooterView;
import com.evvania.android.ui.cart.widget.CartPromoHeaderView;
import com.evvania.android.widget.Separator;
import com.evvania.android.widget.swipelayout.Attributes;
import com.evvania.android.widget.swipelayout.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link CartItemsAdapter} is used to populate the cart items, with an optional header and footer.
 * <p>
 * View types: 1 header, 3 footer, 5 promo header, 6 promo footer, 7 separator,
 * any other type is a cart cell (8 shows the vertical divider).
 */
public class CartItemsAdapter extends RecyclerSwipeAdapter<CartItemsAdapter.ViewHolder> {

    /**
     * Full row sequence, including header and footer marker rows, so an adapter position indexes
     * straight into it.
     */
    private ArrayList<CartItemWrapper> itemsList = new ArrayList<>();
    private Context context;
    private RecyclerClickListener clickListener;
    private View headerView;
    private View footerView;
    private boolean hasHeader;
    private boolean hasFooter;

    public CartItemsAdapter(Context context, RecyclerClickListener clickListener) {
        this.context = context;
        // The swipe mode is set to Single before any rows exist.
        setMode(Attributes.Mode.Single);
        this.clickListener = clickListener;
    }

    /**
     * Only takes effect on the next updateItems call; until then no type 1 row exists, so
     * headerView is never used.
     */
    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        hasHeader = true;
    }

    /**
     * Position is an adapter position, so it counts the header row. Only that row is animated out,
     * and then the inherited item manager's closeAllItems is called.
     */
    public void removeItem(int position) {
        itemsList.remove(position);
        notifyItemRemoved(position);
        mItemManger.closeAllItems();
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
        hasFooter = true;
    }

    /**
     * Rebuilds the rows from scratch. For example, with a header and footer registered and two
     * items a and b, the list becomes [type 1, a, b, type 3], four rows, with a at position 1. A
     * null list leaves only the marker rows.
     */
    public void updateItems(List<CartItemWrapper> items) {
        itemsList.clear();

        if (hasHeader) {
            itemsList.add(new CartItemWrapper(1));
        }

        if (items != null) {
            itemsList.addAll(items);
        }

        if (hasFooter) {
            itemsList.add(new CartItemWrapper(3));
        }

        notifyDataSetChanged();
    }

    public CartItemWrapper getItem(int position) {
        return itemsList.get(position);
    }

    /**
     * Linear scan that returns the first matching position, or -1 when none matches. itemId must
     * not be null, because equals is called on it. Marker rows are compared too.
     */
    public int getItemPosition(String itemId) {
        for (int position = 0; position < getItemCount(); position++) {
            if (itemId.equals(getItem(position).getItemId())) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps the row type to a view. Types 1 and 3 wrap the single registered headerView and
        // footerView rather than creating new views.
        switch (viewType) {
            case 3:
                return new ViewHolder(footerView);
            case 5:
                return new ViewHolder(new CartPromoHeaderView(context));
            case 6:
                return new ViewHolder(new CartPromoFooterView(context));
            case 1:
                return new ViewHolder(headerView);
            case 7:
                // The separator spans the parent's width and takes its height from the
                // separator_height dimension.
                View separator = new Separator(context);
                separator.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getResources().getDimensionPixelSize(R.dimen.separator_height)));
                return new ViewHolder(separator);
            // Every unlisted type becomes a cart cell, including 8.
            default:
                return new ViewHolder(new CartCell(context));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        CartItemWrapper item = getItem(position);

        // Header, footer and separator rows carry no data to bind. The casts below rely on
        // onCreateViewHolder having built the matching view class for the same type.
        switch (getItemViewType(position)) {
            case 3:
            case 7:
            case 1:
                break;
            case 5:
                CartPromoHeaderView headerView = (CartPromoHeaderView) viewHolder.view;
                headerView.setOffer(item.getOfferGroup());
                headerView.setClickListener(clickListener);
                break;
            case 6:
                CartPromoFooterView footerView = (CartPromoFooterView) viewHolder.view;
                footerView.setDetails(item.getOfferItemsNumber(), item.getTotals());
                break;
            // The same cell serves every other type; the vertical divider is shown only for type 8
            // and hidden otherwise.
            default:
                CartCell cartCell = (CartCell) viewHolder.view;
                cartCell.setDetails(item);
                cartCell.displayVerticalDivider(getItemViewType(position) == 8);
                cartCell.setClickListener(clickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Keeps the view in a public field so onBindViewHolder can cast it to the class chosen for its
     * type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
