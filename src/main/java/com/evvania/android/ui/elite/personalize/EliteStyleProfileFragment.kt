/*
 * Shows the elite style profile as a two-column grid with a sizes section and a styles section,
 * each filled from a list of quiz questions held by the view model. onViewCreated injects the
 * repository, builds the adapter and RecyclerView, then creates the view model with that
 * repository and attaches observers tied to the view lifecycle. Each onStart asks the view model
 * to reload the profile. The results come back through the observers, which replace each section's
 * items and show or hide the progress bar. A tap on the edit button sends an event that routes to
 * the next screen.
 */
package com.evvania.android.ui.elite.personalize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evvania.android.R
import com.evvania.android.databinding.FragmentEliteStyleProfileBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.elite.personalize.widget.EliteStyleProfileItem
import com.evvania.android.ui.elite.personalize.widget.EliteStyleProfileSectionHeader
import com.evvania.android.util.EvvaNia
import com.evvania.android.widget.recyclerview.InsetItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class EliteStyleProfileFragment : Fragment() {
    private var _binding: FragmentEliteStyleProfileBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: EliteStyleProfileViewModel
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val sizesSection = Section()
    private val stylesSection = Section()

    @Inject
    lateinit var repository: CustomerRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEliteStyleProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the old view hierarchy can be freed while the fragment instance
        // survives, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injects dependencies into this fragment through the application component
        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // Injection above must run before setupViewModel, because the factory reads the lateinit
        // repository and would throw if it were still unset.
        setupAdapter()
        setupRecyclerView()

        setupViewModel()

        setupEditButton()
    }

    private fun setupAdapter() {
        groupAdapter.spanCount = SPAN_COUNT

        // The adapter and sections are fields that outlive the view, so without clearing, a
        // recreated view would add both sections a second time.
        groupAdapter.clear()
        groupAdapter.add(sizesSection)
        groupAdapter.add(stylesSection)
    }

    private fun setupRecyclerView() {
        val manager = GridLayoutManager(context, groupAdapter.spanCount)
        // Lets each item report how many of the two columns it spans instead of every item taking
        // one cell.
        manager.spanSizeLookup = groupAdapter.spanSizeLookup

        with(binding.recyclerView) {
            val dividerColor = resources.getColor(android.R.color.transparent)
            // With a transparent colour the decoration only adds spacing_md of empty space around
            // items.
            addItemDecoration(InsetItemDecoration(dividerColor, resources.getDimensionPixelSize(R.dimen.spacing_md)))
            layoutManager = manager
            adapter = groupAdapter
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, EliteStyleProfileViewModelFactory(repository))
            .get(EliteStyleProfileViewModel::class.java)

        observeLoading()
        observeNextScreen()

        observePreferredSizes()
        observePreferredStyles()
    }

    private fun observePreferredSizes() {
        sizesSection.setHeader(EliteStyleProfileSectionHeader("My Sizes"))

        viewModel.preferredSizes.observe(viewLifecycleOwner) {
            // Replaces the section's items with the new list while the header set above stays in
            // place.
            sizesSection.update(it.map { question -> EliteStyleProfileItem(question) })
        }
    }

    private fun observePreferredStyles() {
        stylesSection.setHeader(EliteStyleProfileSectionHeader("My Styles"))

        viewModel.preferredStyles.observe(viewLifecycleOwner) {
            stylesSection.update(it.map { question -> EliteStyleProfileItem(question) })
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(viewLifecycleOwner) { nextScreen ->
            val screenRouter = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            screenRouter.navigateToScreen(requireActivity(), nextScreen)
        }
    }

    private fun setupEditButton() {
        binding.editButton.setOnClickListener { viewModel.onEditButtonTapped() }
    }

    override fun onStart() {
        super.onStart()

        // Reloads every time the fragment starts, so returning from the quiz screen shows the
        // edited answers.
        viewModel.getEliteStyleProfile()
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
