/*
 * Feeds a RecyclerView a flat list built once from string resources: a shape header, the shape
 * entries, a padding header, then the padding entries. Each model's type sets the view type, which
 * decides whether a header view or an item view is created and how it is bound. For example, with
 * 3 shape titles and 2 padding titles there are 7 items, and positions 0 and 4 are headers.
 */
package com.evvania.android.widget.sizeguide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;

import java.util.ArrayList;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.ViewHolder> {

    private ArrayList<ItemModel> items = new ArrayList<>();

    public GuideAdapter(Context context) {
        items.add(ItemModel.buildHeader(context.getString(R.string.shape_guide_title)));

        // Entries are paired by index, so the description and image arrays must be at least as
        // long as the title array, or the loop throws.
        String[] shapeTitles = context.getResources().getStringArray(R.array.shape_guide_title_array);
        String[] shapeDesc   = context.getResources().getStringArray(R.array.shape_guide_desc_array);
        String[] shapeImages = context.getResources().getStringArray(R.array.shape_guide_images_array);

        for (int i = 0; i < shapeTitles.length; i++) {
            items.add(ItemModel.buildItem(shapeTitles[i], shapeDesc[i], shapeImages[i]));
        }

        items.add(ItemModel.buildHeader(context.getString(R.string.padding_guide_title)));

        String[] padTitles = context.getResources().getStringArray(R.array.padding_guide_title_array);
        String[] padDesc   = context.getResources().getStringArray(R.array.padding_guide_desc_array);
        String[] padImages = context.getResources().getStringArray(R.array.padding_guide_images_array);

        for (int i = 0; i < padTitles.length; i++) {
            items.add(ItemModel.buildItem(padTitles[i], padDesc[i], padImages[i]));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER gets an item view. This matches onBindViewHolder,
        // which casts holder.view based on the same type.
        switch (viewType) {
            case ItemModel.TYPE_HEADER:
                return new ViewHolder(new ShapeGuideHeaderView(parent.getContext()));
            default:
                return new ViewHolder(new ShapeGuideItemView(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemModel item = items.get(position);

        switch (getItemViewType(position)) {
            case ItemModel.TYPE_HEADER:
                // The cast holds because onCreateViewHolder made a header view for this same view
                // type.
                ShapeGuideHeaderView headerView = (ShapeGuideHeaderView) holder.view;
                headerView.setTitle(item.getTitle());
                break;
            case ItemModel.TYPE_ITEM:
                ShapeGuideItemView itemView = (ShapeGuideItemView) holder.view;
                itemView.setTitle(item.getTitle());
                itemView.setDescription(item.getDescription());
                itemView.setImageUrl(item.getImageUrl());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the created view in a field so onBindViewHolder can cast it to the header or item view
     * type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }

    }

    /**
     * Holds one list row. Headers are built with only a title, so their description and image URL
     * stay null and are never read when binding.
     */
    static class ItemModel {

        public static final int TYPE_HEADER = 1;
        public static final int TYPE_ITEM   = 2;

        private int type;
        private String title;
        private String description;
        private String imageUrl;

        private ItemModel(int type, String title) {
            this.type = type;
            this.title = title;
        }

        private ItemModel(int type, String title, String description, String imageUrl) {
            this.type = type;
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public static ItemModel buildHeader(String title) {
            return new ItemModel(TYPE_HEADER, title);
        }

        public static ItemModel buildItem(String title, String description, String imageUrl) {
            return new ItemModel(TYPE_ITEM, title, description, imageUrl);
        }

    }

}
