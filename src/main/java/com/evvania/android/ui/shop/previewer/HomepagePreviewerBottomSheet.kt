/*
 * Bottom sheet for browsing CMS document revisions and their variants, handing the chosen variant
 * document to a Listener for preview. show sets the listener and adds the fragment. onViewCreated
 * then performs injection and builds the view model, whose revisions, variants and active variant
 * are observed. Revisions and variants become chips: tapping a revision chip loads that revision,
 * and tapping a variant chip loads that variant. Every active variant the view model emits is
 * passed to the listener, and the submit button simply dismisses the sheet, which is forced fully
 * open when shown.
 */
package com.evvania.android.ui.shop.previewer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.data.cms.Document
import com.evvania.android.databinding.BottomSheetHomepagePreviewerBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

class HomepagePreviewerBottomSheet : BottomSheetDialogFragment() {

    lateinit var repositoryFactory: RepositoryFactory
    var listener: Listener? = null

    private var _binding: BottomSheetHomepagePreviewerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: HomepagePreviewerViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetHomepagePreviewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet restored by the fragment manager has no listener, so it is closed.
        if (listener == null) {
            dismiss()
            return
        }
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        setupViewModel()
        binding.submitButton.setOnClickListener { dismiss() }
    }

    private fun setupViewModel() {
        viewModel = HomepagePreviewerViewModel.HomepagePreviewerViewModelFactory(
            repositoryFactory, CustomerManager.getInstance()
        ).let {
            // The view model is scoped to this fragment and created with the injected repository
            // factory and the shared customer manager.
            ViewModelProvider(this, it).get(HomepagePreviewerViewModel::class.java)
        }

        observeRevisions()
        observeVariants()
        observeDocument()
    }

    private fun observeRevisions() {
        // Unlike the variants observer, existing chips are not removed first, so each emission
        // adds its chips after those already in the group.
        viewModel.revisions.observe(this) { revisions ->
            for (revision in revisions) {
                val chipView = LayoutInflater.from(requireContext()).inflate(
                    R.layout.widget_chip, null
                ) as Chip

                chipView.text = "#${revision.id}"
                // Revisions with status "live" use the theme's success color, and all others use
                // the secondary text color.
                chipView.setTextColor(
                    ColorUtils.themeColor(
                        requireContext(),
                        if (revision.status == "live") R.attr.colorSuccess else android.R.attr.textColorSecondary
                    )
                )
                chipView.setOnClickListener {
                    chipView.isSelected = true
                    viewModel.loadDocumentRevision(revision.id)
                }

                binding.revisionsChipGroup.addView(chipView)
            }
        }
    }

    private fun observeVariants() {
        // Each emission rebuilds the variant chips from scratch, replacing the previous set.
        viewModel.variants.observe(this) { variants ->
            binding.variantsChipGroup.removeAllViews()

            for (variant in variants) {
                val chipView = LayoutInflater.from(context).inflate(
                    R.layout.widget_chip, null
                ) as Chip

                // The chip's view id is the variant id, so the group's check call below can select
                // it; ids have to differ within one variant list.
                chipView.id = variant.id
                chipView.text = variant.label
                chipView.setOnClickListener {
                    binding.variantsChipGroup.check(chipView.id)
                    viewModel.loadDocumentRevisionVariant(variant.id)
                }

                binding.variantsChipGroup.addView(chipView)
            }
        }
    }

    private fun observeDocument() {
        viewModel.activeDocumentVariant.observe(this) { document ->
            listener?.previewDocument(document!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container only exists once the dialog is showing, so the behavior is adjusted
        // in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            )

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // trigger full height on the bottom sheet
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to show.
     */
    fun interface Listener {
        fun previewDocument(document: Document)
    }

    companion object {

        fun show(activity: FragmentActivity, listener: Listener) {
            with(HomepagePreviewerBottomSheet()) {
                // The listener is a plain field set before showing, not passed through arguments, so
                // a restored sheet has none and closes itself.
                this.listener = listener
                // The class's simple name serves as the fragment tag.
                show(
                    activity.supportFragmentManager,
                    HomepagePreviewerBottomSheet::class.java.simpleName
                )
            }
        }
    }
}
