/*
 * An app bar that shows an optional promo bar above a horizontal list of navigation items, and
 * redraws the list in a collapsed or expanded form depending on how far the bar has scrolled.
 * configure stores the items and passes the click callback to setCollapsed, which rebuilds the
 * adapter items with the current flag, animates the list height and scrolls to the selected item.
 * A debounced offset listener calls setCollapsed again only when the collapsed state flips. The
 * initial flag comes from the promo bar attribute read at construction, so configure must be
 * called afterwards to fill the list.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetTopNavigationBinding
import com.evvania.android.databinding.WidgetTopNavigationItemBinding
import com.evvania.android.util.AnimationUtils
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.promobar.PromoBarWidget
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.abs

class TopNavigationWidget(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val binding = WidgetTopNavigationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as the inverse of promo bar visibility: with no promo bar shown, the list begins in
     * its collapsed form.
     */
    private var isCollapsed = false
    private var items: List<NavigationItemUIState> = emptyList()

    init {
        binding.topNavigationRecyclerView.setupHorizontal(
            groupAdapter,
            resources.getDimensionPixelSize(R.dimen.top_navigation_item_width),
            resources.getDimensionPixelSize(R.dimen.spacing_md),
            true
        )

        val a = context.obtainStyledAttributes(attrs, R.styleable.TopNavigationWidget)
        // index 1: whether the promo bar is shown
        val showPromoBar = a.getBoolean(1, true)
        // index 0: background color of the navigation list
        val backgroundColor = a.getColor(
            0,
            ColorUtils.themeColor(this.context, R.attr.colorBackgroundSubtle)
        )

        binding.topNavigationRecyclerView.setBackgroundColor(backgroundColor)
        configurePromoBar(showPromoBar)
        // Both attribute values are read before recycling, since a TypedArray must not be used
        // after recycle.
        a.recycle()
    }

    private fun configurePromoBar(show: Boolean) {
        binding.promoBarWidget.isVisible = show
        isCollapsed = !show
    }

    fun promoBarWidget(): PromoBarWidget = binding.promoBarWidget

    fun configure(items: List<NavigationItemUIState>, clickListener: (Int) -> Unit) {
        this.items = items

        // With zero or one item the list is hidden and no offset listener is added, though the new
        // items are still stored.
        binding.topNavigationRecyclerView.isVisible = items.size > 1
        if (items.size <= 1) {
            return
        }

        setCollapsed(isCollapsed, clickListener)

        // A 20 ms debounce means only the last offset in a quick burst of scroll events is
        // evaluated.
        addOnOffsetChangedListener(DebounceOnOffsetChangedListener(20L) { _, offset ->
            val maxVerticalOffset = binding.promoBarWidget.height
            // Collapsed once the scroll distance reaches the promo bar's height; with a 120 px
            // bar, an offset of -120 collapses and -119 stays expanded.
            val isCollapsed = abs(offset) >= maxVerticalOffset
            // Skips rebuilding the adapter and re-running the animation when the state has not
            // changed.
            if (this.isCollapsed == isCollapsed) return@DebounceOnOffsetChangedListener
            setCollapsed(isCollapsed, clickListener)
        })
    }

    private fun setCollapsed(isCollapsed: Boolean, clickListener: (Int) -> Unit) {
        this.isCollapsed = isCollapsed
        // Each item captures its own index, so the callback reports the position within items.
        groupAdapter.update(items.mapIndexed { index, uiState ->
            TopNavigationItemWidget(uiState, isCollapsed) {
                clickListener(index)
            }
        })

        val height = context.resources.getDimensionPixelSize(
            if (isCollapsed) R.dimen.top_navigation_collapsed_height else R.dimen.top_navigation_expanded_height
        )

        AnimationUtils.expand(binding.topNavigationRecyclerView, height)

        // indexOfFirst gives -1 when no item is selected, and then no scroll happens.
        val selectedItemIndex = items.indexOfFirst { it.isSelected }
        if (selectedItemIndex >= 0) {
            binding.topNavigationRecyclerView.smoothScrollToPosition(selectedItemIndex)
        }
    }

    /**
     * Wraps an offset listener so it runs only after offsets stop arriving for delayMillis.
     */
    class DebounceOnOffsetChangedListener(private val delayMillis: Long, private val listener: (AppBarLayout, Int) -> Unit) : AppBarLayout.OnOffsetChangedListener {

        private val handler = Handler(Looper.getMainLooper())
        private var runnable: Runnable? = null

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Cancels the pending call before posting a new one, so earlier offsets in a burst are
            // dropped and the latest one runs on the main thread.
            runnable?.let { handler.removeCallbacks(it) }
            runnable = Runnable { listener(appBarLayout, verticalOffset) }
            handler.postDelayed(runnable!!, delayMillis)
        }
    }

    class TopNavigationItemWidget(
        private val uiState: NavigationItemUIState,
        private val isCollapsed: Boolean,
        private val clickListener: () -> Unit
    ) : BindableItem<WidgetTopNavigationItemBinding>() {

        init {
            extras["inset_type"] = "inset"
        }

        /**
         * The id comes from the permalink hash, so groupAdapter.update can match an item across
         * rebuilds; items with equal permalinks share an id.
         */
        override fun getId() = uiState.permalink.hashCode().toLong()

        override fun getLayout() = R.layout.widget_top_navigation_item

        override fun initializeViewBinding(view: View): WidgetTopNavigationItemBinding {
            return WidgetTopNavigationItemBinding.bind(view)
        }

        override fun bind(viewBinding: WidgetTopNavigationItemBinding, position: Int) {
            val context = viewBinding.contentLayout.context

            Glide.with(context)
                .load(uiState.thumbnail)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorOfferBackgroundSubtle)))
                .fitCenter()
                .into(viewBinding.imageView)

            // Badges are shown only in the expanded form.
            viewBinding.badgeContentLayout.isVisible = !isCollapsed

            // A selected item gets a thicker stroke in the on-background colour and some
            // elevation; other items get a divider-width stroke and no elevation.
            viewBinding.contentLayout.apply {
                strokeWidth = context.resources.getDimensionPixelSize(
                    if (uiState.isSelected) R.dimen.spacing_3xs else R.dimen.divider_height
                )

                strokeColor = ColorUtils.themeColor(
                    context,
                    if (uiState.isSelected) R.attr.colorOnBackground else R.attr.colorDivider
                )

                elevation = if (uiState.isSelected) {
                    context.resources.getDimensionPixelSize(R.dimen.spacing_xs).toFloat()
                } else {
                    0f
                }
            }

            // The label's first character is a fallback that is shown only when the thumbnail is
            // null or empty.
            viewBinding.capitalizedTextView.text = uiState.label.firstOrNull().toString()
            viewBinding.capitalizedTextView.isVisible = uiState.thumbnail.isNullOrEmpty()
            viewBinding.textView.text = uiState.label
            viewBinding.contentLayout.setOnClickListener { clickListener.invoke() }
        }

        /**
         * Always spans 6, whatever spanCount is.
         */
        override fun getSpanSize(spanCount: Int, position: Int) = 6
    }
}
