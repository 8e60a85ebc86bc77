/*
 * Shows a horizontal list of recommended products that can be added after a purchase, along with a
 * strip previewing the picked ones, a button to add them to the order and a countdown timer. Taps
 * in the list and removals from the preview strip both lead to
 * updateOrderButtonBasedOnSelectedItems, which reads the adapter's selectedItems to refresh the
 * button label, the disclaimer and the preview strip. Tapping the button passes the same selection
 * to the registered listener. The adapter is shared state, so it must be built before any of these
 * paths run.
 */
package com.evvania.android.ui.checkout.postpurchase

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.adapter.CrossSellProductRecommendationsAdapter
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.data.order.Order
import com.evvania.android.databinding.ViewPostPurchaseRecommendationsBinding
import com.evvania.android.interfaces.RecyclerClickListener
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.widget.CountDownWidget
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.google.android.gms.common.util.CollectionUtils

class PostPurchaseRecommendationsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), RecyclerClickListener, RecommendationPreviewItem.RecommendationsPreviewItemListener {

    /**
     * The layout is inflated straight into this LinearLayout, so no extra wrapper view sits
     * between them.
     */
    private val binding = ViewPostPurchaseRecommendationsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned in setupProductRecommendationsListWidget. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CrossSellProductRecommendationsAdapter

    private var listener: PostPurchaseRecommendationsViewInterface? = null

    /**
     * The list is set up first because that step creates the adapter, which the button's click
     * handler reads later.
     */
    init {
        setupProductRecommendationsListWidget()
        setupUpdateOrderButton()
        startCountDownTimer()
    }

    /**
     * The countdown starts when the view is constructed and runs for
     * Order.updateWindowInMilliseconds(). For example, h=1, m=5, s=9 is shown as "01h : 05m :
     * 09s".
     */
    private fun startCountDownTimer() {
        binding.countDownWidget.start(Order.updateWindowInMilliseconds(), object : CountDownWidget.Listener {
            override fun onTick(h: Long, m: Long, s: Long) {
                binding.countDownWidget.text = String.format("%02dh : %02dm : %02ds", h, m, s)
            }

            override fun onFinish() {
                // INVISIBLE rather than GONE, so the timer keeps its space and the surrounding
                // layout does not shift when it ends.
                binding.countDownWidget.visibility = INVISIBLE
            }
        })
    }

    private fun setupProductRecommendationsListWidget() {
        adapter = CrossSellProductRecommendationsAdapter(this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_md), false))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // Sets the first button and preview state from whatever the adapter reports as selected
        // right after it is created.
        updateOrderButtonBasedOnSelectedItems(adapter.selectedItems)
    }

    /**
     * The position argument is not used. The view's own adapter position is checked against
     * 0..itemCount-1, so a view with no adapter position (-1) is ignored. With 3 items, only
     * positions 0 to 2 trigger a refresh.
     */
    override fun onItemClicked(view: View, position: Int) {
        if (binding.recyclerView.getChildAdapterPosition(view) >= 0 && binding.recyclerView.getChildAdapterPosition(view) <= adapter.itemCount - 1) {
            updateOrderButtonBasedOnSelectedItems(adapter.selectedItems)
        }
    }

    private fun updateOrderButtonBasedOnSelectedItems(recommendations: List<PantyRecommendation>) {
        val autoTransition = AutoTransition()
        // Children of the preview strip and the list are left out of the transition, so their
        // items are not animated as part of this layout change.
        autoTransition.excludeChildren(binding.recommendationsPreviewWidget, true)
        autoTransition.excludeChildren(binding.recyclerView, true)

        // Animate within the parent when attached, otherwise within this view
        TransitionManager.beginDelayedTransition(if (parent == null) this else parent as ViewGroup, autoTransition)

        // For an empty selection this is 0 and is not shown.
        val price = getExtraTotal(recommendations)

        // A null or empty list counts as empty here.
        if (CollectionUtils.isEmpty(recommendations)) {
            binding.updateOrderButton.isEnabled = false
            binding.updateOrderButton.text = context.getString(R.string.cross_sell_recommendations_buy_button_disabled)
            binding.disclaimerTextView.visibility = GONE
            binding.recommendationsPreviewWidget.visibility = GONE
        } else {
            binding.updateOrderButton.isEnabled = true
            binding.updateOrderButton.text = context.getString(R.string.cross_sell_recommendations_buy_button_enabled, PriceFormatUtils.getPriceWithCurrency(price))
            binding.disclaimerTextView.visibility = VISIBLE
            binding.recommendationsPreviewWidget.visibility = VISIBLE
        }

        // The preview strip gets the list even when it is empty, which clears its items and
        // updates its count. Passing this view as the listener sends removals back to
        // onItemRemoved.
        binding.recommendationsPreviewWidget.setItems(recommendations, this)
    }

    /**
     * The item is removed from the adapter first, so the refresh that follows reads the reduced
     * selection.
     */
    override fun onItemRemoved(item: PantyRecommendation) {
        adapter.removeItem(item)
        updateOrderButtonBasedOnSelectedItems(adapter.selectedItems)
    }

    /**
     * Adds up the Float prices. For example, 12.5 and 7.25 give 19.75.
     */
    private fun getExtraTotal(recommendations: List<PantyRecommendation>): Float {
        var price = 0.0f
        for (recommendation in recommendations) price += recommendation.price
        return price
    }

    private fun setupUpdateOrderButton() {
        // The selection is read when the button is clicked. If no listener has been set, a click
        // does nothing.
        binding.updateOrderButton.setOnClickListener {
            listener?.onUpdateOrderWithItems(adapter.selectedItems)
        }
    }

    fun setItems(items: List<PantyRecommendation>) {
        adapter.setItems(items)
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setListener(listener: PostPurchaseRecommendationsViewInterface?) {
        this.listener = listener
    }

    interface PostPurchaseRecommendationsViewInterface {
        fun onUpdateOrderWithItems(items: List<PantyRecommendation>)
    }
}
