/*
 * Pages through a product's images inline and reports a tap on a slide to the listener with its
 * page index. Each slide loads the small thumbnail first and the large one second. setDetails
 * swaps in a new image list and asks the pager to rebuild. Pages are created on demand and removed
 * on destroy, and the returned view is its own key.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.data.catalog.product.ProductImageUrl;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.widget.ProductSlideView;

import java.util.ArrayList;

public class ProductGalleryAdapter extends PagerAdapter
{
    private ArrayList<ProductImageUrl> gallery;
    private ProductGalleryInterface listener;
    private Context context;

    /**
     * Receives the page index of the tapped slide.
     */
    public interface ProductGalleryInterface {
        void onGallerySlideClicked(int position);
    }

    /*  CONSTRUCTORS
    /* ------------------------------------------------------------ */
    public ProductGalleryAdapter(Context context, ProductGalleryInterface listener) {
        this.gallery = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /*  PAGER ADAPTER METHODS
    /* ------------------------------------------------------------ */
    @Override
    public int getCount() {
        return gallery.size();
    }

    public void setDetails(ArrayList<ProductImageUrl> gallery) {
        // Stored by reference, and getCount and instantiateItem read this list directly.
        this.gallery = gallery;
        notifyDataSetChanged();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ProductSlideView slideView = new ProductSlideView(context, null);
        String productImageUrl = gallery.get(position).getUrl();

        container.addView(slideView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        slideView.setImage(ImageUtils.getThumbnailSmallURL(productImageUrl), ImageUtils.getThumbnailLargeURL(productImageUrl));
        // The lambda captures this page's position, so each slide reports its own index.
        slideView.setOnClickListener(view -> {
            listener.onGallerySlideClicked(position);
        });

        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
