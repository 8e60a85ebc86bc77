/*
 * Shows one cart line in a swipeable cell, with name, options, quantity, price, stock state and
 * product image, plus action buttons revealed by dragging from the left edge. setDetails binds a
 * CartItemWrapper by calling the display helpers, and the constructor wires buttons that report
 * back through a RecyclerClickListener set with setClickListener. Each user action calls
 * onItemClicked with this cell and a distinct integer code, and the receiver tells the actions
 * apart by that code. The bound item is kept so a quantity chosen in the popup can be written back
 * to it before the listener is told.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartOfferTotal
import com.evvania.android.databinding.ViewCartCellBinding
import com.evvania.android.interfaces.RecyclerClickListener
import com.evvania.android.util.AbstractSwipeListener
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.util.image.GrayscaleTransformation
import com.evvania.android.widget.swipelayout.SwipeLayout
import com.bumptech.glide.Glide
import kotlin.math.abs

class CartCell : SwipeLayout {

    /**
     * Property initializers run after the superclass constructor and before the secondary
     * constructor body, so the setup calls in that body can already use this binding.
     */
    private val binding = ViewCartCellBinding.inflate(LayoutInflater.from(context), this)
    private var recyclerClickListener: RecyclerClickListener? = null
    private var item: CartItemWrapper? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        showMode = ShowMode.LayDown
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Registers buttonsContainer as the drag view for the left edge, so swiping the cell
        // reveals the action buttons.
        addDrag(DragEdge.Left, binding.buttonsContainer)
        addSwipeListener(object : AbstractSwipeListener() {
            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                super.onUpdate(layout, leftOffset, topOffset)
                // Fade the divider out as the action buttons are revealed
                val progress = abs(leftOffset.toFloat() / binding.buttonsContainer.width)
                binding.verticalDivider.setBackgroundColor(
                    ColorUtils.modifyAlpha(
                        ColorUtils.themeColor(context, R.attr.colorOffer),
                        1f - progress
                    )
                )
            }
        })
        setupWishlistButton()
        setupDeleteButton()
        setupEditButton()
        setupViewSimilarProductsButton()
    }

    /**
     * Binds every visible field from the item, so a cell reused for another row holds no state
     * from the previous one.
     */
    fun setDetails(item: CartItemWrapper) {
        this.item = item
        binding.nameTextView.text = item.name
        binding.optionsTextView.text =
            TextFormatUtils.getProductCartOptions(item.cartItem.getOptions())
        displayQuantity(item.quantity)
        // The stacked-card background appears only when more than one unit is in the cart, so a
        // quantity of 1 hides it.
        displayImageAsCardStack(item.quantity > 1)
        val imageUrl = ImageUtils.getThumbnailImageUrl(item.cartItem.productId)
        // Items that are out of stock get a grayscale thumbnail.
        displayProductImage(imageUrl, !item.cartItem.isInStock)
        val extraInfo = TextFormatUtils.getFormattedExtraInfo(item.cartItem.flags)
        displayExtraInfo(extraInfo)
        displayAsEditable(item.cartItem.isEditable)
        displayPriceInfo(item.primaryPrice, item.secondaryPrice)
        displayStockInfo(item.cartItem.isInStock)
        // Collapses the swipe panel so a reused cell does not keep its buttons revealed.
        close(true)
    }

    private fun displayQuantity(quantity: Int) {
        binding.quantityButton.text = resources.getString(R.string.quantity_label, quantity)
        // The popup opens with the quantity passed to this call, and its result goes through
        // updateQuantity.
        binding.quantityButton.setOnClickListener {
            QuantityPopup(
                context,
                binding.quantityButton,
                quantity
            ) { updateQuantity(it) }
        }
    }

    private fun displayStockInfo(inStock: Boolean) {
        binding.outOfStockTextView.visibility = if (inStock) View.GONE else View.VISIBLE
        binding.optionsTextView.visibility = if (inStock) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the quantity button's space, so the layout does not
        // shift when an item is out of stock.
        binding.quantityButton.visibility = if (inStock) View.VISIBLE else View.INVISIBLE
        binding.similarProductsButton.visibility = if (inStock) View.GONE else View.VISIBLE
    }

    private fun displayProductImage(url: String, grayscale: Boolean) {
        val request = Glide.with(context)
            .load(url)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .override(
                resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                resources.getDimensionPixelSize(R.dimen.cart_cell_height)
            )
            .centerCrop()
        if (grayscale) {
            val bitmapPool = Glide.get(context).bitmapPool
            // The grayscale transform has to be added to the request before into starts the load.
            request.bitmapTransform(GrayscaleTransformation(bitmapPool))
        }
        request.into(binding.imageView)
    }

    private fun displayAsEditable(editable: Boolean) {
        if (editable) {
            binding.wishlistButton.visibility = VISIBLE
            // Editable items show a drop-down arrow at the end of the quantity button.
            binding.quantityButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_drop_down,
                0
            )
            binding.imageView.setOnClickListener {
                recyclerClickListener?.onItemClicked(
                    this,
                    2
                )
            }
        } else {
            binding.wishlistButton.visibility = GONE
            binding.quantityButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // An empty listener replaces any earlier one, so a reused cell that is not editable
            // stops sending code 2 for image taps.
            binding.imageView.setOnClickListener {  }
        }
        // Runs after the listener is set in displayQuantity, so a cell that is not editable
        // ignores taps on the quantity button.
        binding.quantityButton.setClickable(editable)
    }

    private fun displayPriceInfo(primaryPrice: CartOfferTotal?, secondaryPrice: CartOfferTotal?) {
        binding.primaryPriceTextView.text =
            TextFormatUtils.getFormattedPriceForCart(context, primaryPrice, false)
        binding.secondaryPriceTextView.text =
            TextFormatUtils.getFormattedPriceForCart(context, secondaryPrice, true)
    }

    fun setClickListener(listener: RecyclerClickListener) {
        this.recyclerClickListener = listener
    }

    private fun displayImageAsCardStack(show: Boolean) {
        binding.multipleItemsBgImage.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Updates the stored item and the label in place, without a full rebind, and then reports code
     * 3 so the receiver can read the new quantity from the item.
     */
    private fun updateQuantity(quantity: Int) {
        item?.quantity = quantity
        binding.quantityButton.text = resources.getString(R.string.quantity_label, quantity)
        recyclerClickListener?.onItemClicked(this, 3)
    }

    private fun displayExtraInfo(text: String?) {
        binding.extraInfoTextView.text = text
        // Null and empty text both hide the extra-info line.
        binding.extraInfoTextView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun displayVerticalDivider(show: Boolean) {
        binding.verticalDivider.visibility = if (show) VISIBLE else GONE
    }

    private fun setupWishlistButton() {
        // The icon sits above the label and is tinted white; the delete button below uses the same
        // styling.
        binding.wishlistButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            DrawableUtils.getTintedDrawable(
                context.getDrawable(R.drawable.ic_cart_wishlist),
                context.getColor(android.R.color.white)
            ),
            null,
            null
        )
        ResourceUtils.setTypeface(binding.wishlistButton, R.font.montserrat_medium)
        binding.wishlistButton.setOnClickListener {
            recyclerClickListener?.onItemClicked(
                this,
                1
            )
        }
    }

    private fun setupDeleteButton() {
        binding.deleteButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            DrawableUtils.getTintedDrawable(
                context.getDrawable(R.drawable.ic_cart_remove),
                context.getColor(android.R.color.white)
            ),
            null,
            null
        )
        ResourceUtils.setTypeface(binding.deleteButton, R.font.montserrat_medium)
        binding.deleteButton.setOnClickListener {
            recyclerClickListener?.onItemClicked(
                this,
                0
            )
        }
    }

    private fun setupEditButton() {
        // Opens the panel from the left edge, the same reveal as the swipe.
        binding.editButton.setOnClickListener {
            open(
                true,
                DragEdge.Left
            )
        }
    }

    private fun setupViewSimilarProductsButton() {
        binding.similarProductsButton.setOnClickListener {
            recyclerClickListener?.onItemClicked(
                this,
                11
            )
        }
    }
}
