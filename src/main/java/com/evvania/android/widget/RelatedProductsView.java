/*
 * Horizontal, centered row of circular product swatch thumbnails, with an optional line drawn
 * across its top edge. setRelatedProducts() rebuilds the row from a list. It loads each image
 * through Glide with a circle crop, tags it with the product id and reports taps to the listener.
 * setSelectedProduct() then finds a thumbnail by that tag to highlight it. Sizes, margins, the
 * item cap and the divider flag come from styled attributes in the constructor.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvania.android.R;
import com.evvania.android.data.RelatedProductModel;
import com.evvania.android.util.CropCircleTransformation;
import com.evvania.android.util.DebouncingOnClickListener;
import com.evvania.android.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class RelatedProductsView extends LinearLayout {
    /**
     * Shared paint for the top divider, configured once by setupPaint() from the constructor.
     */
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RelatedProductsInterface listener;
    private BitmapPool bitmapPool;
    private boolean drawDividers;
    private int relatedImageWidth;
    /**
     * Cap on thumbnails shown; products beyond it are represented by a single "+" label.
     */
    private int maxProductNumber;
    private int circlePadding;
    private int itemsMargin;

    public RelatedProductsView(Context context) {
        this(context, null);
    }

    public RelatedProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setupPaint();

        // Pool handed to each circle-crop transformation built in setRelatedProducts().
        bitmapPool = Glide.get(context).getBitmapPool();
        circlePadding = getResources().getDimensionPixelSize(R.dimen.margin_xxs);
        // Resource defaults; the styled attributes below may override the image width.
        relatedImageWidth = getResources().getDimensionPixelSize(R.dimen.related_image_width);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RelatedProductsView);
        // Missing attributes fall back to the resource width, true for dividers, 6 items and the
        // small margin resource.
        relatedImageWidth = (int) a.getDimension(3, relatedImageWidth);
        drawDividers = a.getBoolean(0, true);
        maxProductNumber = a.getInteger(2, 6);
        itemsMargin = (int) a.getDimension(1,
                getResources().getDimensionPixelSize(R.dimen.margin_s));
        a.recycle();
    }

    public void setListener(RelatedProductsInterface listener) {
        this.listener = listener;
    }

    public void setRelatedProducts(final ArrayList<RelatedProductModel> products) {
        // Old thumbnails and any "+" label are dropped first, so repeated calls replace the row
        // rather than append to it.
        removeAllViews();

        // A null or empty list hides the row with INVISIBLE, which keeps its layout space, and
        // leaves it with no children.
        if (CollectionUtils.isEmpty(products)) {
            setVisibility(View.INVISIBLE);
            return;
        }

        for (int x = 0; x < products.size(); x++) {
            setVisibility(VISIBLE);
            // Stops at the cap: with a cap of 6 and 8 products, indices 0 to 5 become thumbnails
            // and the loop breaks at 6.
            if (x >= maxProductNumber) { break; }

            final RelatedProductModel relatedProduct = products.get(x);

            ImageView imageView = new ImageView(getContext());
            Glide.with(getContext())
                    .load(ImageUtils.getThumbnailSwatchURL(relatedProduct.getSwatchThumbnailUrl()))
                    .placeholder(R.drawable.related_color_thumb)
                    .override(relatedImageWidth, relatedImageWidth)
                    .bitmapTransform(new CropCircleTransformation(bitmapPool))
                    .priority(Priority.LOW)
                    .into(imageView);
            // This id tag is what setSelectedProduct() searches for with findViewWithTag.
            imageView.setTag(relatedProduct.getId());
            imageView.setPadding(circlePadding, circlePadding, circlePadding, circlePadding);
            imageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The listener field is read at click time, so a listener set after the
                    // thumbnails were built still receives taps.
                    if (listener != null) {
                        listener.onProductSelected(relatedProduct.getId());
                    }
                }
            });

            LayoutParams params = new LayoutParams(relatedImageWidth, relatedImageWidth);
            // Only the gaps between items get a margin; the first thumbnail sits flush.
            if (x > 0) { params.leftMargin = itemsMargin; }
            addView(imageView, params);
        }

        // The "+" label appears only when products were cut off, for example 7 products with a cap
        // of 6.
        if (products.size() > maxProductNumber) {
            addPlusLabel();
        }
    }

    private void addPlusLabel() {
        AMTextView textView = new AMTextView(getContext());
        // Same square size as a thumbnail, and always preceded by one, so it always takes the left
        // gap.
        LayoutParams params = new LayoutParams(relatedImageWidth, relatedImageWidth);
        params.leftMargin = itemsMargin;
        // The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_m));
        textView.setTextColor(getResources().getColor(R.color.gray));
        textView.setGravity(Gravity.CENTER);
        textView.setText("+");
        addView(textView, params);
    }

    public void setSelectedProduct(String productId) {
        // Only one thumbnail is highlighted at a time.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setBackground(null);
        // findViewWithTag compares tags with equals, so the id must match the one set on a
        // thumbnail; with no match, every child stays unhighlighted.
        ImageView view = findViewWithTag(productId);
        if (view != null) {
            view.setBackgroundResource(R.drawable.circle_red);
        }
    }

    private void setupPaint() {
        dividerPaint.setColor(getResources().getColor(R.color.divider));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
    }

    private void drawTopDivider(Canvas canvas) {
        canvas.drawLine(0, 0, getWidth(), 0, dividerPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the divider line lands on top of them.
        super.dispatchDraw(canvas);
        // Nothing is drawn over an empty row.
        if (drawDividers && getChildCount() > 0) {
            drawTopDivider(canvas);
        }
    }

    /**
     * Callback that receives the id of a tapped thumbnail.
     */
    public interface RelatedProductsInterface {
        void onProductSelected(String productId);
    }
}
