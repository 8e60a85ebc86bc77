/*
 * Holds a catalog response as three lists, categories, banners and promo bars, each null until
 * something assigns it.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.banner.BannerModel;
import com.evvania.android.data.catalog.category.CategoryModel;
import com.evvania.android.data.promobar.PromoBarModel;

import java.util.ArrayList;

public class CatalogAPIResponse
{
    public ArrayList<CategoryModel> categories;
    public ArrayList<BannerModel> banners;
    public ArrayList<PromoBarModel> promo_bars;
}
