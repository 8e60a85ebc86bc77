/*
 * Shows size charts as tabs in a view pager and saves the sizes the customer picks. Arguments set
 * by newInstance are read in onCreate. onCreateView injects the repository, builds the view model,
 * inflates and binds the layout, then wires the adapter so its selections flow into
 * onSaveCustomerSizes, which forwards them to the repository and logs an analytics event. The
 * initial tab follows the requested chart size, and onDestroyView releases the view bindings.
 */
package com.evvania.android.ui.product.sizeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.SizeGuideAdapter;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.interfaces.SizeGuideInterface;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class SizeGuideFragment extends BaseFragment implements SizeGuideInterface
{
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    private String chartType;
    private String chartSize;
    private boolean showFitGuide;
    private SizeGuideAdapter adapter;
    private CustomerViewModel viewModel;
    private Unbinder unbinder;

    @Inject CustomerRepository repository;

    public static SizeGuideFragment newInstance(String chartSize, String chartType, boolean showFitGuide)
    {
        SizeGuideFragment fragment = new SizeGuideFragment();

        Bundle args = new Bundle();
        args.putString("chartSize", chartSize);
        args.putString("chartType", chartType);
        args.putBoolean("showFitGuide", showFitGuide);
        fragment.setArguments(args);

        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Assumes the arguments set by newInstance; a fragment created without them fails here.
        this.chartType = getArguments().getString("chartType");
        this.chartSize = getArguments().getString("chartSize");
        this.showFitGuide = getArguments().getBoolean("showFitGuide");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        EvvaNia evvaNiaApplication = (EvvaNia) getActivity().getApplication();
        // Injection comes first because setupViewModel passes the repository to the view model.
        evvaNiaApplication.getAppComponent().inject(this);

        setupViewModel();

        View rootView = inflater.inflate(R.layout.fragment_size_guide, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        adapter = new SizeGuideAdapter(getActivity(), showFitGuide);
        // The listener is a Kotlin function, hence the Unit return; the map is copied into a
        // HashMap to match onSaveCustomerSizes.
        adapter.setListener(sizes -> {
            onSaveCustomerSizes(new HashMap<>(sizes));
            return Unit.INSTANCE;
        });

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Open the tab for the requested chart size
        viewPager.setCurrentItem(adapter.getTabPositionForChartSize(chartSize));

        return rootView;
    }

    private void setupViewModel()
    {
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        // Scoped to this fragment, so the same view model instance is returned when the fragment's
        // view is recreated.
        viewModel.init(repository);
    }

    @Override public void onSaveCustomerSizes(HashMap<String, Object> sizes)
    {
        // The update's callback is empty, and the analytics event is sent right away rather than
        // after the save completes.
        repository.updateSizes((Map) sizes, resource -> {});
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_size_guide), getString(R.string.analytics_action_select_size));
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; unbinding a second time would throw.
        unbinder.unbind();
    }
}
