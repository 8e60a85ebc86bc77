/*
 * Hosts a FilterView for one category and uses the intent extras that newIntent writes. If the
 * extras carry a filters response, it is shown at once; otherwise the view model fetches one.
 * Refinements from the view go to the view model. Each successful response is posted on the event
 * bus with the category id and is also pushed back into the view. Dismissal uses the exit
 * transition where the platform supports it, and finish always reports RESULT_OK.
 */
package com.evvania.android.ui.shop.category.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.FilterModel;
import com.evvania.android.data.remote.FiltersAPIResponse;
import com.evvania.android.event.FiltersResponse;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.AnimationUtils;
import com.evvania.android.util.BusProvider;
import com.evvania.android.util.transitions.FabTransform;
import com.evvania.android.util.transitions.MorphTransform;

import java.util.ArrayList;

public class FiltersActivity extends AppCompatActivity implements FilterView.FilterViewInterface {
    private int categoryId;
    private FiltersViewModel viewModel;
    @Inject CatalogRepository repository;
    @BindView(R.id.filter_view) FilterView filterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);

        ((EvvaNia) getApplication()).getAppComponent().inject(this);

        ButterKnife.bind(this);

        filterView.setListener(this);

        // getExtras must not be null, so this activity has to be started with an intent from
        // newIntent.
        categoryId = getIntent().getExtras().getInt("categoryId");
        FiltersAPIResponse filters = getIntent().getExtras().getParcelable("filters");

        // Set up transitions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (AnimationUtils.canMakeSceneTransition(getApplicationContext())) {
                if (!FabTransform.setup(this, filterView)) {
                    View root = filterView;
                    int color = ContextCompat.getColor(this, R.color.filter_background);
                    int radius = getResources().getDimensionPixelSize(R.dimen.review_bg_corner_radius);
                    MorphTransform.setup(this, root, color, radius);
                }
            }
        }

        // The provider returns the same view model across configuration changes; init runs again
        // each time and sets the repository again.
        viewModel = ViewModelProviders.of(this).get(FiltersViewModel.class);
        viewModel.init(repository);
        // A response passed in the intent avoids a fetch; without it the view stays in loading
        // until the view model delivers data.
        if (filters != null && filters.filters != null) {
            filterView.setFilters(filters.filters, filters.products_count);
        } else {
            viewModel.loadFilters(categoryId);
        }
        // LiveData gives an observer the latest value once it becomes active, so a result set by
        // loadFilters before this call still arrives.
        observeFiltersResponse();
    }

    private void observeFiltersResponse() {
        viewModel.getFilters().observe(this, filters -> {
            switch (filters.status) {
                case SUCCESS:
                    // Only a success with a filter list updates anything; other statuses leave the
                    // view in its loading state.
                    if (filters.data.filters != null) {
                        BusProvider.getInstance().post(new FiltersResponse(categoryId, filters.data));
                        filterView.setFilters(filters.data.filters, filters.data.products_count);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The view argument is ignored. Either path closes the activity, which goes through the finish
     * override below.
     */
    public void dismiss(@Nullable View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
        else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss(null);
    }

    @Override
    public void onFilterViewDismissed() {
        dismiss(null);
    }

    @Override
    public void onFiltersRefined(ArrayList<FilterModel> filters) {
        viewModel.applyFilters(categoryId, filters);
    }

    public static Intent newIntent(Context context, int categoryId, FiltersAPIResponse filters) {
        Intent intent = new Intent(context, FiltersActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("filters", filters);
        return intent;
    }

    @Override
    public void finish() {
        // Every close, including the back button, sets RESULT_OK with an empty intent.
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }
}
