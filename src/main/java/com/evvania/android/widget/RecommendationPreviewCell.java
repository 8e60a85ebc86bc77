/*
 * Shows one recommended item either as a thumbnail with a close icon, or as a dotted empty slot
 * when the item has no id. setDetails picks between the two states. For a real item, it builds the
 * thumbnail URL from the id and hands it to Glide, sized to thumbSize.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.postpurchase.DisplayableRecommendationItem;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.util.StringUtils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class RecommendationPreviewCell extends FrameLayout
{
    ImageView imageView;
    View contentLayout;
    ImageView closeIcon;

    private int thumbSize;

    public RecommendationPreviewCell(Context context) {
        this(context, null);
    }

    public RecommendationPreviewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.recommendation_preview_cell, this);
        ButterKnife.bind(this);
        // The thumb_image_width integer is doubled and truncated to int, so a value of 75 gives a
        // 150 by 150 pixel load.
        thumbSize = (int) (getResources().getInteger(R.integer.thumb_image_width) * 2f);
    }

    private boolean itemIsDummy(DisplayableRecommendationItem item) {
        return StringUtils.isEmpty(item.getId());
    }

    public void setDetails(DisplayableRecommendationItem item) {
        // Both branches set the background and both visibilities, so a cell shown earlier in the
        // other state is fully reset.
        if (itemIsDummy(item)) {
            contentLayout.setBackgroundResource(R.drawable.dot_border);
            imageView.setVisibility(GONE);
            closeIcon.setVisibility(GONE);
        } else {
            contentLayout.setBackgroundResource(android.R.color.transparent);
            imageView.setVisibility(VISIBLE);
            closeIcon.setVisibility(VISIBLE);

            loadImage(ImageUtils.getThumbnailImageUrl(item.getId()));
        }
    }

    private void loadImage(String url){

        // All calls configure the same builder: a white placeholder, a resize to a thumbSize
        // square and a centre crop. The into call then starts the load for imageView.
        DrawableRequestBuilder requestBuilder = Glide.with(getContext()).load(url);
        requestBuilder.placeholder(android.R.color.white);
        requestBuilder.override(thumbSize, thumbSize);
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
    }
}
