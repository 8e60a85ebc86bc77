/*
 * Fills a ProductCell's views from either a ProductModel or a SearchProductModel. It also turns
 * taps on the cell's wishlist heart into wishlist add and remove calls. decorateWithProduct stores
 * the product, and the like callbacks later flag that object and pass it to the WishlistInterface,
 * so it must run before taps are handled. The wishlist interface is optional; while it is unset,
 * taps change nothing in the model.
 */
package com.evvania.android.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.RelatedProductModel;
import com.evvania.android.data.SearchProductModel;
import com.evvania.android.data.WishlistInterface;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.data.promotion.Promotion;
import com.evvania.android.widget.ProductCell;
import com.evvania.android.widget.WishListButton;
import com.evvania.android.widget.likebutton.LikeButton;
import com.evvania.android.widget.likebutton.OnLikeListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCellDecorator implements OnLikeListener {

    private ProductCell productCell;
    private Context context;
    private WishlistInterface wishlistInterface;
    /**
     * Last product passed to decorateWithProduct; liked and unLiked change and send this object.
     */
    private ProductModel product;

    public ProductCellDecorator(ProductCell productCell) {
        this.productCell = productCell;
        this.context = productCell.getContext();
    }

    public void setWishlistInterface(WishlistInterface wishlistInterface) {
        this.wishlistInterface = wishlistInterface;
    }

    public void decorateWithProduct(ProductModel product) {
        this.product = product;
        decorateImageView(ImageUtils.getThumbnailSmallURL(product.getThumbnail()));
        decorateNameTextView(product.getName());
        decorateSocialTextView(product.getSocialLabel());
        decorateCaptionTextView(product.is_new, product.getScarcityLabel(), product.getSpecificity());
        decoratePricesTextViews(product.getPrices());
        decorateRelatedProducts(product.getRelatedProducts(), product.hide_sister_colors);
        decorateWishlistButton(product.isLiked());
    }

    private void decorateImageView(String url) {
        int targetWith = ImageUtils.getThumbWidth();
        int targetHeight = ImageUtils.getThumbHeight();

        // Loads the image at the fixed thumbnail size with fitCenter and shows the theme
        // background colour until it arrives.
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
                .override(targetWith, targetHeight)
                .fitCenter()
                .into(productCell.imageView());
    }

    private void decorateNameTextView(String productName) {
        productCell.nameTextView().setText(productName);
    }

    private void decorateSocialTextView(String socialLabel) {
        final TextView socialTextView = productCell.socialTextView();
        // White with alpha 200 of 255, a mostly opaque backdrop; it is applied whether or not the
        // label is shown.
        socialTextView.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(android.graphics.Color.WHITE, 200));
        if (!StringUtils.isEmpty(socialLabel)) {
            socialTextView.setText(socialLabel);
            socialTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's layout space, unlike the GONE used for the caption.
            socialTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void decorateCaptionTextView(boolean isNew, String scarcityLabel, String specificity) {
        final TextView captionTextView = productCell.captionTextView();
        SpannableStringBuilder labels = TextFormatUtils.getFormattedCaptionLabel(captionTextView.getContext(), isNew, scarcityLabel, specificity);
        // The caption collapses with GONE when the formatted label text is empty.
        if (StringUtils.isEmpty(labels)) {
            captionTextView.setVisibility(View.GONE);
        } else {
            captionTextView.setText(labels);
            captionTextView.setVisibility(View.VISIBLE);
        }
    }

    private void decoratePricesTextViews(ArrayList<Promotion> promotions) {
        TextView primaryPriceTextView = productCell.primaryPriceTextView();
        TextView secondaryPriceTextView = productCell.secondaryPriceTextView();
        // A null or empty list hides both prices but keeps their space.
        if (CollectionUtils.isEmpty(promotions)) {
            primaryPriceTextView.setVisibility(View.INVISIBLE);
            secondaryPriceTextView.setVisibility(View.INVISIBLE);
        } else {
            // The first promotion is the main price. It takes the primary theme colour when
            // isText() is true, and the on-background colour otherwise.
            Promotion mainPromotion = promotions.get(0);
            primaryPriceTextView.setVisibility(View.VISIBLE);
            primaryPriceTextView.setText(mainPromotion.getFormattedInfo());
            primaryPriceTextView.setTextColor(ColorUtils.themeColor(context, mainPromotion.isText() ? R.attr.colorPrimary : R.attr.colorOnBackground));

            if (promotions.size() == 1) {
                secondaryPriceTextView.setVisibility(View.INVISIBLE);
            } else {
                // A second promotion, if present, is shown struck through; entries past the second
                // are ignored.
                Promotion secondaryPromotion = promotions.get(1);
                secondaryPriceTextView.setVisibility(View.VISIBLE);
                secondaryPriceTextView.setText(secondaryPromotion.getFormattedInfo());
                secondaryPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    private void decorateRelatedProducts(List<RelatedProductModel> products, boolean hideSisterColors) {
        productCell.relatedProductsWidget().setRelatedProducts(products);
        // The related products are set even when the widget is hidden.
        productCell.relatedProductsWidget().setVisibility(hideSisterColors ? View.GONE : View.VISIBLE);
    }

    public void decorateWishlistButton(boolean isLiked) {
        WishListButton wishListButton = productCell.wishlistButton();
        wishListButton.setLiked(isLiked);
        // Registers this decorator so heart taps come back to liked and unLiked.
        wishListButton.setLikeListener(this);
    }

    public void decorateWithSearchProduct(SearchProductModel searchProduct) {
        // Search results build the image URL from the id and hide the caption, heart and social
        // label. Prices, related products and the stored product are not touched.
        decorateImageView(ImageUtils.getThumbnailImageUrl(searchProduct.getId()));
        decorateNameTextView(searchProduct.name);
        productCell.captionTextView().setVisibility(View.GONE);
        productCell.wishlistButton().setVisibility(View.GONE);
        productCell.socialTextView().setVisibility(View.GONE);
    }

    /* ------------------------
     * OnLikeListener interface
     * ------------------------ */
    @Override
    public void liked(LikeButton likeButton) {
        // With no wishlist interface the tap is ignored here; the button's own liked state is not
        // reverted.
        if (wishlistInterface == null) {
            return;
        }
        // The model is flagged first, so the product handed to the wishlist already reports liked
        // as true.
        product.setLiked(true);
        wishlistInterface.addProductToWishList(product);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        if (wishlistInterface == null) {
            return;
        }
        // Cleared before removal so the wishlist receives the product already marked as not liked.
        product.setLiked(false);
        wishlistInterface.removeProductFromWishList(product);
    }
}
