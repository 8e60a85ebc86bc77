/*
 * A banner tile showing a remote image with an optional title and subtitle overlay. setImage loads
 * the image through Glide, resized to the banner width and height, with a placeholder color and
 * center crop. setLabels hides the overlay when both texts are empty and otherwise shows each text
 * view only when it has text.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.util.StringUtils;
import com.bumptech.glide.Glide;

public class BannerCell extends ForegroundLayout {

    @BindView(R.id.image_view) AspectRatioImageView imageView;
    @BindView(R.id.promo_container) View promoContainer;
    @BindView(R.id.title_textview) TextView titleTextView;
    @BindView(R.id.subtitle_textview) TextView subtitleTextView;

    public BannerCell(Context context) {
        this(context, null);
    }

    public BannerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_banner_cell, this);
        ButterKnife.bind(this);
    }

    public void setImage(String url) {
        // The banner width is used both to request a resized image URL and to fix Glide's target
        // size.
        final int width = ImageUtils.getBannerWidth(getContext());
        final int height = ImageUtils.getBannerHeight(getContext());
        Glide.with(getContext())
                .load(ImageUtils.getResizedBanner(url, width))
                .placeholder(R.color.image_placeholder)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    public void setLabels(String title, String subtitle) {
        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(subtitle)) {
            // INVISIBLE keeps the overlay's space in the layout, while empty text views inside it
            // are set to GONE and free their space.
            promoContainer.setVisibility(INVISIBLE);
        } else {
            promoContainer.setVisibility(VISIBLE);
            setupTextView(titleTextView, title);
            setupTextView(subtitleTextView, subtitle);
        }
    }

    private void setupTextView(TextView tv, String text) {
        tv.setText(text);
        // Each label is hidden on its own, so a title without a subtitle shows the title alone.
        if (StringUtils.isEmpty(text)) {
            tv.setVisibility(GONE);
        } else {
            tv.setVisibility(VISIBLE);
        }
    }
}
