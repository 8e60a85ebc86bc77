/*
 * Shows a loyalty rewards header above a horizontal list of reward cards, with a bottom separator
 * set by a styled attribute. The init block inflates the binding, then wires the list, then reads
 * the attribute, because each later step needs the binding. configure applies a rewards UI state,
 * rebuilds the cards so that a tap reports the reward's code, and resizes the cards for the new
 * count.
 */
package com.evvania.android.ui.loyalty.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyRewardItemBinding
import com.evvania.android.databinding.WidgetLoyaltyRewardsBinding
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyRewardsWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        orientation = VERTICAL
        inflateWidget()
        setupRecyclerView()
        configureBottomSeparator(attrs)
    }

    /**
     * Assigned by inflateWidget, the first init step; the steps after it read this property and
     * would throw if they ran before it.
     */
    private lateinit var binding: WidgetLoyaltyRewardsBinding

    private fun inflateWidget() {
        binding = WidgetLoyaltyRewardsBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(
            HorizontalItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spacing_md), true)
        )
        binding.recyclerView.adapter = groupAdapter
        // Starts with a count of 0, so cards take 90% of the width until configure supplies the
        // real count.
        configureItemsWidth(0)
    }

    private fun configureItemsWidth(numberOfItems: Int) {
        binding.recyclerView .apply {
            // A new layout manager replaces the old one on every call, so the width rule sees the
            // current count.
            layoutManager = object : LinearLayoutManager(this@LoyaltyRewardsWidget.context, HORIZONTAL, false) {
                // A single item takes the full width; otherwise the next item peeks in
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Here width is the layout manager's width, which is the width of the list: at
                    // 1000 px a lone card is 1000 px wide, while with three cards each one is 900
                    // px.
                    val fraction = if (numberOfItems == 1) 1.0 else 0.9
                    lp.width = (width * fraction).toInt()
                    return true
                }
            }
        }
    }

    private fun configureBottomSeparator(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoyaltyRewardsWidget)
        // Index 0 is the first attribute of the LoyaltyRewardsWidget styleable; when that
        // attribute is absent, the separator stays hidden.
        val showBottomSeparator = typedArray.getBoolean(
            0,
            false
        )
        typedArray.recycle()
        binding.bottomSeparator.isVisible = showBottomSeparator
    }

    sealed class Action {
        data class RewardItemTap(val code: String) : Action()
    }

    fun configure(uiState: LoyaltyRewardsUIState, action: (Action) -> Unit) = with(binding) {
        // Inside with(binding), this resolves to the widget itself, so an empty rewards list hides
        // the whole section.
        isVisible = uiState.display
        titleTextView.text = uiState.title
        subtitleTextView.text = uiState.subtitle

        val items = uiState.items.map { item ->
            RewardItemWidget(item) {
                action.invoke(Action.RewardItemTap(item.code))
            }
        }

        groupAdapter.update(items)
        configureItemsWidth(uiState.items.size)
    }

    class RewardItemWidget(
        private val item: LoyaltyRewardItemUIState,
        private val action: () -> Unit
    ) : BindableItem<WidgetLoyaltyRewardItemBinding>() {

        /**
         * Stable ids taken from the reward code let update match cards across calls; rewards with
         * the same code get the same id.
         */
        override fun getId(): Long = item.code.hashCode().toLong()

        override fun getLayout(): Int {
            return R.layout.widget_loyalty_reward_item
        }

        override fun initializeViewBinding(view: View): WidgetLoyaltyRewardItemBinding {
            return WidgetLoyaltyRewardItemBinding.bind(view)
        }

        override fun bind(viewBinding: WidgetLoyaltyRewardItemBinding, position: Int) {
            viewBinding.run {
                titleTextView.text = item.title
                descriptionTextView.text = item.description
                amountTextView.text = item.amount
                trailingIcon.isVisible = item.displayTrailingIcon
                trailingLabelTextView.isVisible = item.displayTrailingLabel
                trailingLabelTextView.text = item.trailingLabel

                contentLayout.setOnClickListener {
                    action.invoke()
                }
            }
        }
    }
}
