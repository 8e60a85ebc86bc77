/*
 * A cell that inflates a one-image layout and shows a block's media image in it through Glide. The
 * constructor inflates and binds imageView before setDetails can be called, and the cell keeps
 * focus from reaching its children.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.blocks.BlockContentDetails;
import com.evvania.android.util.ImageUtils;
import com.bumptech.glide.Glide;

public class BlockCell extends ForegroundLayout {
    ImageView imageView;

    public BlockCell(Context context) {
        this(context, null);
    }

    public BlockCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Children never take focus, so focus stays on the cell itself.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        LayoutInflater.from(context).inflate(R.layout.view_block_cell, this);
        // Fills imageView from the layout just inflated, so it must come after the inflate call.
        ButterKnife.bind(this);
    }

    public void setDetails(BlockContentDetails details) {
        // ImageUtils builds the URL from the media image. The placeholder colour shows until
        // loading ends, and fitCenter keeps the whole image visible.
        String url = ImageUtils.getBlockImageUrl(details.getMediaImage());

        Glide.with(getContext())
            .load(url)
            .placeholder(R.color.image_placeholder)
            .fitCenter()
            .into(imageView);
    }
}
