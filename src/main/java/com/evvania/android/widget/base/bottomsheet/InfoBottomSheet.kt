/*
 * Shows a bottom sheet with a title, an HTML description whose links go through deeplink handling,
 * and one action button. Callers use the companion show, which starts the fragment transaction and
 * then sets callback and info. DialogFragment.show commits asynchronously, so both fields are set
 * before onViewCreated reads them. Dependencies are injected in onViewCreated, and the dialog is
 * forced to fully expanded once it is shown.
 */
package com.evvania.android.widget.base.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.databinding.BottomSheetInfoBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.UrlSpanLinkMovementMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class InfoBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetInfoBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView because _binding is null then, so use
     * it only while the view exists.
     */
    private val binding: BottomSheetInfoBinding get() = _binding!!

    /**
     * Injected only in onViewCreated, after the info check, and read only by the link handler.
     */
    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    /**
     * Not saved with the fragment state, so a recreated sheet has no callback.
     */
    private var callback: View.OnClickListener? = null

    /**
     * Must be assigned before the view is created, otherwise onViewCreated dismisses the sheet.
     */
    lateinit var info: ExtraInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A sheet restored by the fragment manager has no info, so it is closed.
        if (!::info.isInitialized) {
            dismiss()
            return
        }

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        binding.titleTextView.text = info.title
        // Legacy HTML mode turns anchor tags into URL spans, which the movement method below
        // intercepts.
        binding.subtitleTextView.text = HtmlCompat.fromHtml(info.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // On each tapped link a new DeeplinkManager processes the URL and hands its result to a
        // ScreenRouter. That router checks access against the customer current at tap time.
        binding.subtitleTextView.movementMethod = UrlSpanLinkMovementMethod { url ->
            val deeplinkManager = DeeplinkManager(repositoryFactory, CustomerManager.getInstance())
            deeplinkManager.processDeepLink(url) {
                val accessValidator = AccessValidator(CustomerManager.getInstance().customer)
                val router = ScreenRouter(accessValidator)
                router.navigateToScreen(requireActivity(), it)
            }
        }
        binding.subtitleTextView.setLinksClickable(true)

        binding.submitButton.text = info.ctaLabel
        // The callback runs before dismiss, so the listener still sees the sheet attached.
        binding.submitButton.setOnClickListener {
            callback?.onClick(it)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which makes this cast hold.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only after the dialog is shown. skipCollapsed lets a drag go
        // straight from expanded to hidden without stopping at the peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Material's container id; if it is not found the sheet keeps its default behavior.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.apply {
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    companion object {
        fun show(activity: FragmentActivity, info: ExtraInfo, callback: View.OnClickListener? = null) {
            val dialog = InfoBottomSheet()
            // The tag is the class's simple name, and the assignments after show still land before
            // the view is created.
            dialog.show(activity.supportFragmentManager, InfoBottomSheet::class.java.simpleName)
            dialog.callback = callback
            dialog.info = info
        }
    }

}
