/*
 * Holds one LiveData with the latest filters resource. Loading and applying both write to it, so
 * observers see the result of whichever repository callback finished last. init must be called
 * before loadFilters or applyFilters, because both use the repository.
 */
package com.evvania.android.ui.shop.category.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.api.Resource;
import com.evvania.android.data.FilterModel;
import com.evvania.android.data.remote.FiltersAPIResponse;
import com.evvania.android.repository.CatalogRepository;

import java.util.ArrayList;

public class FiltersViewModel extends ViewModel {
    private CatalogRepository repository;
    private MutableLiveData<Resource<FiltersAPIResponse>> filtersLiveData = new MutableLiveData<>();

    public void init(CatalogRepository repository) {
        this.repository = repository;
    }

    public void loadFilters(int categoryId) {
        // LiveData.setValue must run on the main thread, so the repository's callback is expected
        // to run there.
        repository.getFilters(categoryId, filtersResource -> filtersLiveData.setValue(filtersResource));
    }

    public void applyFilters(int categoryId, ArrayList<FilterModel> filters) {
        // The refined list goes to the repository, and its answer replaces the current value like
        // a fresh load.
        repository.applyFilters(categoryId, filters, filtersResource -> filtersLiveData.setValue(filtersResource));
    }

    public LiveData<Resource<FiltersAPIResponse>> getFilters() {
        return filtersLiveData;
    }
}
