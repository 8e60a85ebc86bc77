/*
 * Shows the main navigation as a vertical Groupie list with up to three levels, built from the
 * shared HomePageViewModel. Each emission clears the adapter and rebuilds it. An item with
 * children becomes an ExpandableGroup: a primary group holds secondary rows and nested secondary
 * groups, and those nested groups hold ternary rows. Top-level groups are also kept in
 * expandableGroups, so opening one can collapse the others. Taps on plain rows reach
 * onNavigationItemClicked and go to the view model.
 */
package com.evvania.android.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.navigation.NavigationItem;
import com.evvania.android.ui.home.widget.navigation.HomepageNavigationItemClickListener;
import com.evvania.android.ui.home.widget.navigation.PrimaryExpandableNavigationItem;
import com.evvania.android.ui.home.widget.navigation.PrimaryNavigationItem;
import com.evvania.android.ui.home.widget.navigation.SecondaryExpandableNavigationItem;
import com.evvania.android.ui.home.widget.navigation.SecondaryNavigationItem;
import com.evvania.android.ui.home.widget.navigation.TernaryNavigationItem;
import com.evvania.android.util.EvvaNia;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageMainNavigationFragment extends Fragment
        implements HomepageNavigationItemClickListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GroupAdapter groupAdapter = new GroupAdapter();
    /**
     * Only primary-level groups are listed here. Nested secondary groups are not, so
     * collapseOtherExpandableGroups never closes them.
     */
    private ArrayList<ExpandableGroup> expandableGroups = new ArrayList<>();

    private HomePageViewModel viewModel;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage_main_navigation, container, false);

        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        unbinder = ButterKnife.bind(this, rootView);

        setupRecyclerView();
        setupViewModel();

        return rootView;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(HomePageViewModel.class);

        observeLoading();
        observeNavigationItems();
    }

    private void observeLoading() {
        viewModel.getDisplayLoading().observe(getViewLifecycleOwner(), isLoading -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });
    }

    private void observeNavigationItems() {
        viewModel.getMainNavigationItems().observe(getViewLifecycleOwner(), mainNavigationItems -> {
            // Clearing first stops each rebuild from adding to the previous one. New groups are
            // created every time, so expansion state is not carried over.
            clearNavigationItems();
            buildMainNavigation(mainNavigationItems);
        });
    }

    /**
     * This is also needed when the view is recreated. The adapter field survives, and the new
     * observer receives the latest list again.
     */
    private void clearNavigationItems() {
        groupAdapter.clear();
        expandableGroups.clear();
    }

    private void buildMainNavigation(List<NavigationItem> items) {
        for (NavigationItem item : items) {
            addPrimaryNavigationItem(item);
        }
    }

    private void addPrimaryNavigationItem(NavigationItem primaryItem) {
        // An item with children becomes an expandable group. An item without children becomes a
        // plain row that reports taps to this fragment.
        if (primaryItem.hasChildren()) {
            addPrimaryExpandableNavigationItem(primaryItem);
        } else {
            groupAdapter.add(new PrimaryNavigationItem(primaryItem, this));
        }
    }

    private void addPrimaryExpandableNavigationItem(NavigationItem primaryItem) {
        // The header is built without this fragment as its listener. The click listener set below
        // handles its taps instead.
        PrimaryExpandableNavigationItem navigationItem = new PrimaryExpandableNavigationItem(primaryItem);

        ExpandableGroup expandableGroup = new ExpandableGroup(navigationItem);
        // On a header tap, the view model is told of the toggle, and then every other expanded
        // top-level group is collapsed. The listener type requires a return value, so null is
        // returned.
        navigationItem.setClickListener(expandableItem -> {
            viewModel.onMainNavigationItemToggled();
            collapseOtherExpandableGroups(expandableGroup);
            return null;
        });

        for (NavigationItem secondaryItem : primaryItem.getChildren()) {
            addSecondaryNavigationItem(expandableGroup, secondaryItem);
        }

        // The same group object goes into both lists, which the equals check in
        // collapseOtherExpandableGroups relies on.
        expandableGroups.add(expandableGroup);
        groupAdapter.add(expandableGroup);
    }

    private void addSecondaryNavigationItem(ExpandableGroup parentExpandableGroup, NavigationItem secondaryItem) {
        if (secondaryItem.hasChildren()) {
            // A secondary item with children nests a group of ternary rows. Ternary items are
            // never checked for children, so deeper levels are not shown.
            ExpandableGroup expandableGroup = new ExpandableGroup(new SecondaryExpandableNavigationItem(secondaryItem));

            for (NavigationItem ternaryItem : secondaryItem.getChildren()) {
                expandableGroup.add(new TernaryNavigationItem(ternaryItem, this));
            }
            parentExpandableGroup.add(expandableGroup);

        } else {
            parentExpandableGroup.add(new SecondaryNavigationItem(secondaryItem, this));
        }
    }

    private void collapseOtherExpandableGroups(ExpandableGroup groupToIgnore) {
        for (ExpandableGroup expandableGroup : expandableGroups) {
            // Example: if groups A and C are expanded and B is tapped, A and C are toggled closed
            // and B is left alone. notifyChanged makes the adapter redraw each group it toggles.
            if (!expandableGroup.equals(groupToIgnore) && expandableGroup.isExpanded()) {
                expandableGroup.onToggleExpanded();
                expandableGroup.notifyChanged();
            }
        }
    }

    @Override
    public void onNavigationItemClicked(NavigationItem item) {
        viewModel.onNavigationItemTapped(item);
    }

    @Override
    public void onDestroyView() {
        // This must come before unbind, which sets recyclerView to null. It also detaches the
        // long-lived adapter from the discarded view.
        recyclerView.setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }
}
