/*
 * Holds the showroom screen's state as LiveData: the category list, a loading flag, one-off error
 * messages and the header. init must run before any other call, because it stores the repositories
 * and immediately loads the header. loadShowroom fetches by hash and passes the result through the
 * product transformer before publishing it. Wishlist changes and skip-the-month go to the customer
 * repository, and a successful skip reloads the showroom.
 */
package com.evvania.android.ui.shop.showroom;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.api.Status;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.catalog.category.Category;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.showroom.ShowroomCategory;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.shop.category.widget.DisplayableHeader;
import com.evvania.android.util.CatalogUtils;
import com.evvania.android.util.ProductTransformer;
import com.evvania.android.util.SingleLiveEvent;

import java.util.List;

public class ShowroomViewModel extends AndroidViewModel {
    private MutableLiveData<List<ShowroomCategory>> showroomCategoriesLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private SingleLiveEvent<String> errorMessageLiveEvent = new SingleLiveEvent<>();
    private MutableLiveData<DisplayableHeader> displayableHeader = new MutableLiveData<>();
    private CatalogRepository catalogRepository;
    private CustomerRepository customerRepository;
    private ProductTransformer productTransformer;

    public ShowroomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The repositories arrive here rather than through the constructor. Every method that uses
     * them throws a NullPointerException if it is called before init.
     */
    public void init(CatalogRepository catalogRepository, CustomerRepository customerRepository, ProductTransformer productTransformer) {
        this.catalogRepository = catalogRepository;
        this.customerRepository = customerRepository;
        this.productTransformer = productTransformer;

        loadHeader();
    }

    private void loadHeader() {
        // Only a successful result publishes a header. Errors and other states leave the previous
        // header in place.
        catalogRepository.getCategories(resource -> {
            if (resource.status == Status.SUCCESS) {
                List<Category> categories = resource.data;
                // A signed-in customer's own showroom id is looked up; otherwise the shared
                // default id is used. If the lookup yields null, DisplayableHeader.from returns an
                // empty header.
                Category showroom = CatalogUtils.findCategoryWithId(categories, CustomerManager.getInstance().isLoggedIn() ? CustomerManager.getInstance().getCustomer().getShowroomId() : UserModel.SHOWROOM_ID);
                // postValue hands the value to the main thread, so this works on whatever thread
                // the callback runs. The survey opt-in is always false for this header.
                displayableHeader.postValue(DisplayableHeader.from(showroom, false));
            }
        });
    }

    public void loadShowroom(String hash) {
        catalogRepository.getShowroom(hash, resource -> {
            // Only SUCCESS and ERROR act; any other status is ignored. This method never touches
            // loadingStateLiveData.
            switch (resource.status) {
                case SUCCESS:
                    transformProductsInCategories(resource.data);
                    break;
                case ERROR:
                    // LiveData.setValue must be called on the main thread, so this callback has to
                    // run there.
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
                default: break;
            }
        });
    }

    public void addProductToWishList(Product product) {
        customerRepository.addProductToWishList(product);
        // Only the add path is tracked in analytics; removal is not.
        AnalyticsTracker.getInstance().trackCategoryAddToWishlist(product);
    }

    public void removeProductFromWishList(Product product) {
        customerRepository.removeProductFromWishList(product);
    }


    public void skipTheMonth() {
        // The loading flag goes on before the request and off first thing in the callback,
        // whatever the outcome.
        loadingStateLiveData.setValue(true);

        customerRepository.skipTheMonth(resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status) {
                case SUCCESS:
                    // A successful skip reloads with the customer's current hash. The fragment
                    // receives the result through the categories LiveData.
                    loadShowroom(CustomerManager.getInstance().getShowroomHash());
                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
                default: break;
            }
        });
    }

    private void transformProductsInCategories(List<ShowroomCategory> categories) {
        // The list is published only when the transformer calls back, so nothing reaches the
        // fragment until that update finishes.
        productTransformer.update(categories, transformedCategories -> showroomCategoriesLiveData.setValue(categories));
    }

    public LiveData<List<ShowroomCategory>> getShowroomCategories() {
        return showroomCategoriesLiveData;
    }

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessageLiveEvent;
    }

    public LiveData<DisplayableHeader> getHeader() {
        return displayableHeader;
    }
}
