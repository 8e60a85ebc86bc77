/*
 * Wraps a card stack of products that the user swipes, or rates with like and dislike buttons,
 * turning each horizontal swipe into a StarProduct. The layout manager's callback reads the
 * just-swiped card through the adapter, appends it to the public starProducts list and notifies
 * the listener. Once the top position reaches the item count, the widget collapses to the complete
 * state and hands over the whole list. It starts in the loading state and shows the stack and
 * buttons only after displayProducts is called. The buttons drive the same path by setting a swipe
 * animation direction and triggering a programmatic swipe.
 */
package com.evvania.android.ui.elite.starproducts.widget

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.databinding.WidgetEliteStarProductsBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

/**
 * Presents a list of Elite star products and handles user input.
 */
class EliteStarProductsWidget(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Implement to receive event when the use makes or completes a product selection.
     */
    interface EliteStarProductsListener {

        /**
         * Called when the user selects a star product.
         *
         * @param starProduct a star product
         */
        fun onSelect(starProduct: StarProduct)

        /**
         * Called when all star products have been selected.
         *
         * @param starProducts the complete set of star products
         */
        fun onComplete(starProducts: List<StarProduct>)
    }

    /**
     * Assigned in setupCardStack during init; the swipe callback and stackIsEmpty read topPosition
     * from it.
     */
    private lateinit var cardStackLayoutManager: CardStackLayoutManager
    var listener: EliteStarProductsListener? = null

    private val adapter = EliteProductsAdapter()
    /**
     * Passing this as the parent adds the inflated views directly as children of this
     * LinearLayout.
     */
    private val binding = WidgetEliteStarProductsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Grows by one entry per left or right swipe, in swipe order; onComplete receives this same
     * list instance.
     */
    val starProducts = mutableListOf<StarProduct>()

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.EliteStarProductsWidget)
        // Index 0 is the first attribute of the EliteStarProductsWidget styleable; the header
        // shows unless that attribute is set to false.
        val showHeader = array.getBoolean(0, true)
        array.recycle()

        orientation = VERTICAL
        setupHeader(showHeader)
        setupCardStack()
        setupLikeButton()
        setupDislikeButton()
        // The stack and buttons stay hidden behind the progress bar until displayProducts is
        // called.
        displayLoadingState(true)
    }

    private fun setupHeader(showHeader: Boolean) {
        binding.titleTextView.visibility = if (showHeader) View.VISIBLE else View.GONE
        binding.subtitleTextView.visibility = if (showHeader) View.VISIBLE else View.GONE
    }

    private fun setupCardStack() {
        val listener: CardStackListener = object : CardStackSimpleListener() {
            override fun onCardSwiped(direction: Direction) {
                super.onCardSwiped(direction)
                // By the time this callback runs, topPosition has moved past the swiped card, so
                // that card sits at topPosition - 1; after the first swipe topPosition is 1 and
                // product 0 is read.
                val product = adapter.getProduct(cardStackLayoutManager.topPosition - 1)
                when (direction) {
                    Direction.Left, Direction.Right -> {
                        // Left maps to disliked and right to liked, both keyed by the product's
                        // amid rather than its id.
                        val starProduct = if (direction == Direction.Left) StarProduct.disliked(product.amid) else StarProduct.liked(product.amid)
                        starProducts.add(starProduct)
                        this@EliteStarProductsWidget.listener?.onSelect(starProduct)
                    }
                    else -> {
                        // No-op.
                    }
                }

                // Checked after every swipe, including vertical ones, so finishing the stack in
                // any direction triggers completion.
                if (stackIsEmpty()) {
                    displayCompleteState()
                    this@EliteStarProductsWidget.listener?.onComplete(starProducts)
                }
            }
        }
        cardStackLayoutManager = CardStackLayoutManager(context, listener)
        binding.cardStackView.layoutManager = cardStackLayoutManager
        binding.cardStackView.adapter = adapter
    }

    fun enableInteraction(enabled: Boolean) {
        // Turning off both axes blocks swiping the cards by hand.
        cardStackLayoutManager.setCanScrollVertical(enabled)
        cardStackLayoutManager.setCanScrollHorizontal(enabled)
    }

    private fun stackIsEmpty(): Boolean {
        // True once every card has been swiped, for example three products and topPosition 3. With
        // no products it already holds at 0, but only the swipe callback checks it.
        return cardStackLayoutManager.topPosition == adapter.itemCount
    }

    private fun setupLikeButton() {
        binding.likeButton.setOnClickListener { swipe(Direction.Right) }
    }

    private fun setupDislikeButton() {
        binding.dislikeButton.setOnClickListener { swipe(Direction.Left) }
    }

    private fun swipe(direction: Direction) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        // The setting must be in place before swipe() because the programmatic swipe uses it for
        // its direction and animation.
        cardStackLayoutManager.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }

    private fun displayCompleteState() {
        // Casts the parent to ViewGroup, so the widget must sit inside one; the delayed transition
        // animates the hiding and height change that follow.
        TransitionManager.beginDelayedTransition((parent as ViewGroup))
        binding.buttonsContainer.visibility = View.GONE
        binding.cardStackView.visibility = View.GONE
        binding.titleTextView.text = context.getString(R.string.elite_star_products_widget_title_complete)
        binding.subtitleTextView.text = context.getString(R.string.elite_star_products_widget_subtitle_complete)
        // Collapses the widget to a fixed height by editing its current layout params in place.
        layoutParams.height = this.context.resources.getDimensionPixelSize(R.dimen.elite_star_products_widget_collapsed)
    }

    private fun displayLoadingState(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.buttonsContainer.visibility = if (loading) View.GONE else View.VISIBLE
        binding.cardStackView.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * Shows the stack and buttons even when the product list is empty.
     */
    fun displayProducts(products: List<Product>) {
        adapter.setProducts(products)
        displayLoadingState(false)
    }
}
