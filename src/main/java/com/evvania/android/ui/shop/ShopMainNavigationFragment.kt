/*
 * Builds the shop's main navigation menu as an expandable list of up to three levels, using a
 * Groupie adapter in a vertical RecyclerView. The activity-scoped ShopViewModel supplies the
 * loading flag and the top-level items. Each new list of items clears the adapter and rebuilds it.
 * A top-level item with children becomes an ExpandableGroup kept in expandableGroups. Tapping one
 * of these headers closes any other open top-level group. Leaf items report taps back through this
 * fragment's onNavigationItemClicked to the view model.
 */
package com.evvania.android.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.ui.shop.widget.navigation.NavigationItemClickListener
import com.evvania.android.ui.shop.widget.navigation.PrimaryExpandableNavigationItem
import com.evvania.android.ui.shop.widget.navigation.PrimaryNavigationItem
import com.evvania.android.ui.shop.widget.navigation.SecondaryExpandableNavigationItem
import com.evvania.android.ui.shop.widget.navigation.SecondaryNavigationItem
import com.evvania.android.ui.shop.widget.navigation.TernaryNavigationItem
import com.evvania.android.util.EvvaNia
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ShopMainNavigationFragment : Fragment(R.layout.fragment_shop_main_navigation), NavigationItemClickListener {

    private lateinit var viewModel: ShopViewModel

    /**
     * Created once per fragment instance and reattached to the RecyclerView each time
     * setupRecyclerView runs.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * Holds only top-level groups, so the nested groups created in addSecondaryNavigationItem are
     * never collapsed by collapseOtherExpandableGroups.
     */
    private val expandableGroups: MutableList<ExpandableGroup> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        setupRecyclerView()
        setupViewModel()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = groupAdapter
    }

    private fun setupViewModel() {
        // The view model is scoped to the activity, so it is shared with any other fragment that
        // asks the same activity for ShopViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(ShopViewModel::class.java)

        observeLoading()
        observeNavigationItems()
    }

    private fun observeLoading() {
        // The progress bar and the list are shown one at a time: true shows the spinner and hides
        // the list, and false does the reverse.
        viewModel.displayLoading.observe(viewLifecycleOwner, { isLoading ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (isLoading) View.VISIBLE else View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                if (isLoading) View.GONE else View.VISIBLE
        })
    }

    private fun observeNavigationItems() {
        viewModel.mainNavigationItems.observe(viewLifecycleOwner, { navigationItems ->
            clearNavigationItems()
            buildMainNavigation(navigationItems)
        })
    }

    private fun clearNavigationItems() {
        groupAdapter.clear()
        expandableGroups.clear()
    }

    private fun buildMainNavigation(items: List<NavigationItem>) {
        items.forEach { addPrimaryNavigationItem(it) }
    }

    private fun addPrimaryNavigationItem(item: NavigationItem) {
        if (item.hasChildren()) {
            addPrimaryExpandableNavigationItem(item)
        } else {
            groupAdapter.add(PrimaryNavigationItem(item, this))
        }
    }

    private fun addPrimaryExpandableNavigationItem(item: NavigationItem) {
        val primaryExpandableItem = PrimaryExpandableNavigationItem(item)
        val expandableGroup = ExpandableGroup(primaryExpandableItem)

        // The listener captures this header's own group, so that group is the one excluded from
        // collapsing.
        primaryExpandableItem.setClickListener {
            viewModel.onMainNavigationItemToggled()
            collapseOtherExpandableGroups(expandableGroup)
        }

        // Children are added before the group goes into the adapter, so the adapter receives the
        // group already filled.
        item.children.forEach { addSecondaryNavigationItem(expandableGroup, it) }

        expandableGroups.add(expandableGroup)
        groupAdapter.add(expandableGroup)
    }

    private fun addSecondaryNavigationItem(expandableGroup: ExpandableGroup, item: NavigationItem) {
        if (item.hasChildren()) {
            val secondaryExpandableItem = SecondaryExpandableNavigationItem(item)
            val ternaryGroup = ExpandableGroup(secondaryExpandableItem)

            // Third-level items are always leaves and get this fragment as their click listener.
            item.children.forEach { ternaryGroup.add(TernaryNavigationItem(it, this)) }
            expandableGroup.add(ternaryGroup)
        } else {
            expandableGroup.add(SecondaryNavigationItem(item, this))
        }
    }

    private fun collapseOtherExpandableGroups(expandableGroup: ExpandableGroup) {
        for (otherExpandableGroup in expandableGroups) {
            // Example: with groups A, B and C where A is expanded, tapping B's header toggles A
            // closed and notifies its change. C is skipped because it is collapsed, and B is
            // skipped because it is the group that was tapped.
            if (otherExpandableGroup != expandableGroup && otherExpandableGroup.isExpanded) {
                otherExpandableGroup.onToggleExpanded()
                otherExpandableGroup.notifyChanged()
            }
        }
    }

    /**
     * This is the single path by which leaf items at every level pass their tap to the view model.
     */
    override fun onNavigationItemClicked(navigationItem: NavigationItem) {
        viewModel.onNavigationItemTapped(navigationItem)
    }
}
