/*
 * Shows a list of banners in a RecyclerView framed by a header view and a footer view. setBanners
 * stores the banners between two empty placeholder models. getItemViewType tags the first position
 * as type 2 and the last as type 3, and onCreateViewHolder turns those types into holders that
 * wrap headerView and footerView. Every other position gets a new BannerCell, which
 * onBindViewHolder fills. addHeaderView and addFooterView must run before the list is first laid
 * out, because holders are built from whatever those fields hold at that moment.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.banner.BannerModel;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.widget.BannerCell;

import java.util.ArrayList;

public class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.ViewHolder> {
    private RecyclerClickListener    clickListener;
    private ArrayList<BannerModel>   banners = new ArrayList();
    private View headerView;
    private View footerView;

    public BannersAdapter(RecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void addHeaderView(View view) {
        this.headerView = view;
    }

    public void addFooterView(View view) {
        this.footerView = view;
    }

    /**
     * A null list clears everything and leaves a count of 0. Otherwise the banners are framed by
     * placeholders: 3 banners become 5 entries (placeholder, banners at positions 1 to 3,
     * placeholder), so a banner's adapter position equals its index in this list.
     */
    public void setBanners(ArrayList<BannerModel> banners) {
        this.banners.clear();

        if (banners != null) {
            this.banners.add(new BannerModel());
            this.banners.addAll(banners);
            this.banners.add(new BannerModel());
        }

        notifyDataSetChanged();
    }

    public BannerModel getItem(int position) {
        return banners.get(position);
    }

    @NonNull
    @Override
    public BannersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 reuse the single header and footer views, so neither view can be shown
        // twice at once.
        switch (viewType) {
            case 2:
                return new ViewHolder(headerView);
            case 3:
                return new ViewHolder(footerView);
            default:
                BannerCell bannerCell = new BannerCell(parent.getContext());
                return new ViewHolder(bannerCell);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BannersAdapter.ViewHolder holder, int position) {
        // Header and footer positions hold only the placeholder models, and their views arrive
        // ready-made, so there is nothing to bind.
        if ((getItemViewType(position) == 2) || (getItemViewType(position) == 3)) {
            return;
        }

        final BannerModel model = getItem(position);
        final BannerCell cell = (BannerCell) holder.view;
        cell.setLabels(model.getTitle(), model.getSubtitle());
        cell.setImage(model.getImage());

        // The listener is attached only for banners with a call to action, and it reports the cell
        // with the fixed value 2 rather than the position.
        if (model.hasCallToAction()) {
            cell.setOnClickListener(v -> clickListener.onItemClicked(cell, 2));
        }
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public int getItemViewType(int position) {
       // With 5 entries, position 0 gives 2, position 4 gives 3 and positions 1 to 3 give 1. A
       // non-null empty list yields just the 2 placeholder entries, the header and the footer.
       if (position == 0) {
          return 2;
       } else if (position == this.banners.size() - 1) {
           return 3;
       }

       return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
