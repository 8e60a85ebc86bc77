/*
 * Shows three feedback choices (bug, feature, general) above an info footer and reports the tapped
 * choice as a local broadcast carrying its feedback type; the fragment itself does not navigate.
 * Both sections are attached to the adapter once, at construction, so they outlive view
 * recreation. Each onViewCreated wires the new RecyclerView to that adapter, refills the sections
 * and sets up the toolbar. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.feedback.FeedbackItem
import com.evvania.android.databinding.FragmentFeedbackTypeBinding
import com.evvania.android.databinding.WidgetFeedbackFooterItemBinding
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.content.ListItemWidget
import com.evvania.android.widget.textview.withLeadingIcon
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem

class FeedbackTypeFragment : Fragment(R.layout.fragment_feedback_type) {

    /**
     * Holds the single info footer row, which displays below the choices because it is added to
     * the adapter second.
     */
    private val footerSection = Section()
    private val contentSection = Section()

    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view references are kept while the
     * fragment outlives its view.
     */
    private var _binding: FragmentFeedbackTypeBinding? = null
    /**
     * Throws if read outside the view's lifetime, so it is only used from onViewCreated onward.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFeedbackTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs once per fragment instance, not per view, so the sections are never added twice; the
     * order of adding fixes the display order.
     */
    init {
        groupAdapter.add(contentSection)
        groupAdapter.add(footerSection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar(view.findViewById(R.id.toolbar))
    }

    /**
     * Called from onViewCreated, so binding is non-null here.
     */
    private fun setupRecyclerView() = binding.run {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = groupAdapter
        val feedbackList = listOf(
            FeedbackItem.bug(),
            FeedbackItem.feature(),
            FeedbackItem.general()
        )
        // update replaces the section's contents, so a recreated view gets the same three rows
        // again instead of six.
        contentSection.update(
            feedbackList.map { item ->
                ListItemWidget(
                    item = ListItemWidget.ListItem(
                        id = item.feedbackType,
                        title = item.title,
                        subtitle = item.description,
                        leadingIcon = item.icon
                    )
                ) {
                    // Any receiver registered for this action with LocalBroadcastManager in this
                    // process gets the tapped row's type under EXTRA_SELECTED_FEEDBACK_TYPE.
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                        Intent(BROADCAST_ACTION_SELECTED_FEEDBACK_TYPE).apply {
                            putExtra(EXTRA_SELECTED_FEEDBACK_TYPE, item.feedbackType)
                        }
                    )
                }
            }
        )
        footerSection.update(listOf(FeedbackFooterItem()))
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.title = TextFormatUtils.getSpannableTitle(getString(R.string.feedback_send_title))
        toolbar.setNavigationIcon(R.drawable.ic_close)
        // The close icon hands off to the activity's back handling rather than closing the
        // fragment directly.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * Data-free footer row; its id comes from the class's hash, so it stays the same across
     * updates and the adapter treats it as one item.
     */
    class FeedbackFooterItem : BindableItem<WidgetFeedbackFooterItemBinding>() {

        override fun getId(): Long {
            return FeedbackFooterItem::class.java.hashCode().toLong()
        }

        override fun bind(binding: WidgetFeedbackFooterItemBinding, position: Int) {
            binding.textView.withLeadingIcon(R.drawable.ic_info, R.dimen.icon_sm)
        }

        override fun initializeViewBinding(view: View): WidgetFeedbackFooterItemBinding {
            return WidgetFeedbackFooterItemBinding.bind(view)
        }

        override fun getLayout(): Int {
            return R.layout.widget_feedback_footer_item
        }
    }

    /**
     * Sender and receivers must use these exact strings for the action and the extra key.
     */
    companion object {
        const val BROADCAST_ACTION_SELECTED_FEEDBACK_TYPE = "action_feedback_type_selected"
        const val EXTRA_SELECTED_FEEDBACK_TYPE = "extra_feedback_Type"
    }
}
