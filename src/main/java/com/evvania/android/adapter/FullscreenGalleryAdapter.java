/*
 * Shows product images as full-screen pager pages, one slide per gallery entry, each loading the
 * large thumbnail URL. A fresh view is created for each page on demand and removed when the pager
 * discards it. That view is also the page's key object, which is why isViewFromObject compares
 * identity.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.data.catalog.product.ProductImageUrl;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.widget.GallerySlideView;

import java.util.ArrayList;

public class FullscreenGalleryAdapter extends PagerAdapter
{
    private ArrayList<ProductImageUrl> gallery;
    private Context context;

    /*  CONSTRUCTORS
    /* ------------------------------------------------------------ */
    public FullscreenGalleryAdapter(Context context, ArrayList<ProductImageUrl> gallery) {
        this.context = context;
        this.gallery = gallery;
    }

    /*  PAGER ADAPTER METHODS
    /* ------------------------------------------------------------ */
    @Override
    public int getCount() {
        return gallery.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        GallerySlideView slideView = new GallerySlideView(context, null);
        // The slide is added to the container before it is returned, because the pager expects
        // instantiateItem to attach the page itself.
        container.addView(slideView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        slideView.setImage(ImageUtils.getThumbnailLargeURL(gallery.get(position).getUrl()));

        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned, since that view is the key object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
