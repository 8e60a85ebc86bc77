/*
 * Loads the wishlist through CatalogRepository and publishes it as a list of ItemWrapper values.
 * init must run before loadWishlist or removeProductFromWishlist, since both use the repository it
 * stores. On a successful fetch, the product list first updates CustomerManager's wishlist ids and
 * then passes through the ProductTransformer. The transformed products are wrapped and set on
 * items.
 */
package com.evvania.android.ui.wishlist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.evvania.android.data.ProductModel;
import com.evvania.android.data.category.ItemWrapper;
import com.evvania.android.data.remote.WishlistAPIResponse;
import com.evvania.android.managers.CustomerManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.util.AbstractProductTransformerCallback;
import com.evvania.android.util.ProductTransformer;

import java.util.ArrayList;

public class WishlistViewModel extends AndroidViewModel
{
    private CatalogRepository repository;
    private MediatorLiveData<ArrayList<ItemWrapper>> items = new MediatorLiveData<>();
    private ProductTransformer productTransformer;

    public WishlistViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void init(CatalogRepository catalogRepository, ProductTransformer productTransformer)
    {
        repository = catalogRepository;
        this.productTransformer = productTransformer;
    }

    public void removeProductFromWishlist(ProductModel productModel)
    {
        // Only the repository is told here; the fragment updates its own adapter.
        repository.removeProductFromWishlist(productModel.getId());
    }

    public void loadWishlist()
    {
        repository.getWishlist(resource -> {
            // Any status other than SUCCESS is ignored, so items keeps its previous value.
            switch (resource.status) {
                case SUCCESS:
                    CustomerManager.getInstance().updateWishlistIds(((WishlistAPIResponse) resource.data).wishlist.products);
                    transformProducts(((WishlistAPIResponse) resource.data).wishlist.products);
                    break;

                default:
                    break;
            }
        });
    }

    private void transformProducts(ArrayList<ProductModel> products)
    {
        productTransformer.transformProducts(products, new AbstractProductTransformerCallback() {
            @Override
            public void onProductsTransformed(ArrayList<ProductModel> replacementProducts)
            {
                // LiveData.setValue is only allowed on the main thread, so this relies on the
                // transformer calling back there.
                items.setValue(ItemWrapper.buildItemsFromProducts(replacementProducts));
            }
        });
    }

    public MediatorLiveData<ArrayList<ItemWrapper>> getItems()
    {
        return items;
    }
}
