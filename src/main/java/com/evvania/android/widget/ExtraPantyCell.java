/*
 * Card cell showing one option value: a thumbnail loaded by Glide over a shape-based placeholder,
 * a shape-and-size label, a price with an optional struck-through full price, and a radio button.
 * setDetails fills the content and tags the radio button with the adapter position. setCellChecked
 * switches the selected look by animating the elevation, setting the radio check after a short
 * delay and dropping the border while selected.
 */
package com.evvania.android.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

public class ExtraPantyCell extends MaterialCardView {
    @BindView(R.id.thumb_image) ImageView imageView;
    @BindView(R.id.radio_button) RadioButton radioButton;
    @BindView(R.id.label_text_view) TextView labelTextView;
    @BindView(R.id.price_text_view_discount) TextView discountedPriceTextView;
    @BindView(R.id.price_text_view) TextView fullPriceTextView;

    /**
     * Pixel size that Glide decodes the thumbnail to, used for both width and height.
     */
    private int thumbSize;

    public ExtraPantyCell(Context context) {
        this(context, null);
    }

    public ExtraPantyCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_extra_panty_cell, this);
        ButterKnife.bind(this);

        // Twice the integer resource value; for example, 40 gives an 80 by 80 request.
        thumbSize = (int) (getResources().getInteger(R.integer.thumb_image_width) * 2);

        setCardBackgroundColor(getResources().getColor(android.R.color.white));
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.extra_panty_cell_elevation));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_xxxs));
        setStrokeColor(getResources().getColor(R.color.separator_color));
        setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
    }

    public void setDetails(int position, ProductOption.OptionValue optionValue) {
        loadImage(ResourceUtils.getThumbnailForPantyShape(optionValue.getShape()), ImageUtils.getThumbnailImageUrl(optionValue.code));
        labelTextView.setText(optionValue.getShapeAndSize());
        setupPrices(PriceFormatUtils.getPriceInDollars(optionValue.getPriceInCents()), 14.95F);
        // The position is kept on the radio button's tag rather than in a field of the cell.
        radioButton.setTag(position);
    }

    private void setupPrices(float discounted, float full) {
        discountedPriceTextView.setText(PriceFormatUtils.getPriceWithCurrency(discounted));
        // The full price appears only when it is strictly above the discounted one; for example,
        // 10.00 against 12.00 shows both, while 12.00 against 12.00 hides the full price.
        if (full > discounted) {
            fullPriceTextView.setText(PriceFormatUtils.getPriceWithCurrency(full));
            // The strike-through flag is OR-ed into the existing flags, so other paint flags are
            // kept.
            fullPriceTextView.setPaintFlags(fullPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            fullPriceTextView.setVisibility(VISIBLE);
        } else {
            fullPriceTextView.setVisibility(GONE);
        }
    }

    private void loadImage(int placeholder, String image) {
        Glide.with(getContext())
                .load(image)
                .placeholder(placeholder)
                .override(thumbSize, thumbSize)
                .centerCrop()
                .into(imageView);
    }

    public void setCellChecked(boolean selected) {
        updateRadioButtonState(selected);
        animateCardElevation(selected);
        setStrokeWidth(selected ? 0 : getResources().getDimensionPixelSize(R.dimen.divider_height));
    }

    private void updateRadioButtonState(boolean checked) {
        // The checked state is applied after a short delay
        radioButton.postDelayed(() -> radioButton.setChecked(checked), 5);
    }

    private void animateCardElevation(boolean checked) {
        // Unchecked animates down to 0, not back to the elevation set in the constructor.
        final float elevation = checked ? getResources().getDimensionPixelSize(R.dimen.margin_xs) : 0;
        // The property name maps to getCardElevation/setCardElevation, and starting from the
        // current elevation means an animation begun midway does not jump.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "cardElevation", getCardElevation(), elevation);
        anim.setDuration(200);
        anim.start();
    }
}
