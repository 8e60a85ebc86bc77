/*
 * Groupie row item that binds one cart line into a swipeable cell and reports user choices through
 * the action callback. bind runs a fixed sequence of configure and display steps over the same
 * binding. Later steps override visibility and clickability set by earlier ones, so their order
 * decides the final state. Dragging from the left reveals the wishlist and delete buttons, and the
 * similar-products, wishlist, delete and gift switch controls each send an Action carrying the
 * wrapper or its offer group. The product image loads through Glide and turns grayscale when the
 * item is out of stock.
 */
package com.evvania.android.ui.cart.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.evvania.android.R
import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartOfferTotal
import com.evvania.android.databinding.WidgetCartItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.StringUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.util.image.GrayscaleTransformation
import com.evvania.android.widget.swipelayout.SwipeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.xwray.groupie.viewbinding.BindableItem

class CartItemWidget(val item: CartItemWrapper, private val action: (Action) -> Unit) : BindableItem<WidgetCartItemBinding>() {

    
    override fun initializeViewBinding(view: View): WidgetCartItemBinding {
        return WidgetCartItemBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetCartItemBinding, position: Int) {
        configureNameTextView(viewBinding)
        configurePreOrderTag(viewBinding)
        configureOptionsTextView(viewBinding)
        configureSwipeLayout(viewBinding)
        configureWishlistButton(viewBinding)
        configureDeleteButton(viewBinding)
        configureAsGiftWithPurchase(viewBinding, item.isGiftWithPurchase(), item.isEligibleToRedeemOffer())
        configureEditButton(viewBinding, item.isGiftWithPurchase())
        configureSimilarProductsButton(viewBinding)
        // displayQuantity must run before displayAsEditable, because setOnClickListener makes the
        // quantity button clickable again and displayAsEditable then sets its final clickable
        // state.
        displayQuantity(viewBinding, item.quantity)
        displayImageAsCardStack(viewBinding, hasMultipleItems = item.quantity > 1)
        displayProductImage(viewBinding, imageUrl = thumbnail(item), shouldMakeGrayscale = !item.cartItem.isInStock)
        displaySurpriseImageOverlay(viewBinding, item.isSurpriseGiftWithPurchase())
        displayExtraInfo(viewBinding, TextFormatUtils.getFormattedExtraInfo(item.cartItem.flags))
        displayAsEditable(viewBinding, item.cartItem.isEditable)
        displayPriceInfo(viewBinding, item.primaryPrice, item.secondaryPrice, item.isGiftWithPurchase())
        // Runs after configureOptionsTextView and displayQuantity, so stock state decides the
        // final visibility of the options text and the quantity button.
        displayStockInfo(viewBinding, item.cartItem.isInStock, item.isSurpriseGiftWithPurchase())
        displayOfferRibbon(viewBinding, item.isFromOfferGroup())
    }

    override fun getLayout(): Int = R.layout.widget_cart_item

    /**
     * Groupie uses this id to match rows across updates; it is the Int hash of itemId widened to
     * Long, so it stays within the Int range.
     */
    override fun getId(): Long = item.itemId.hashCode().toLong()

    private fun configureNameTextView(binding: WidgetCartItemBinding) {
        // Surprise gifts get a fixed headline instead of the product name.
        val name = if (item.isSurpriseGiftWithPurchase())
            "Enjoy a Free Surprise Gift"
        else
            item.name
        binding.nameTextView.text = name
    }

    private fun configurePreOrderTag(binding: WidgetCartItemBinding) {
        binding.preOrderTagWidget.visibility = if (item.isPreOrder) View.VISIBLE else View.GONE
    }

    private fun configureOptionsTextView(binding: WidgetCartItemBinding) {
        binding.optionsTextView.text = TextFormatUtils.getProductCartOptions(item.cartItem.options)
    }

    private fun configureSwipeLayout(binding: WidgetCartItemBinding) {
        val context = binding.contentLayout.context

        binding.contentLayout.showMode = SwipeLayout.ShowMode.LayDown
        binding.contentLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // The buttons container is the view revealed by a drag from the left edge;
        // CartItemSwipeListener reads its width to fade the divider.
        binding.contentLayout.addDrag(SwipeLayout.DragEdge.Left, binding.buttonsContainer)
        binding.contentLayout.addSwipeListener(CartItemSwipeListener(binding, context))
        // Snapping closed without animation resets a recycled cell that a previous row left open.
        binding.contentLayout.close(true)
    }

    private fun configureWishlistButton(binding: WidgetCartItemBinding) {
        binding.wishlistButton.setOnClickListener { action(Action.MoveToWishlist(item)) }
    }

    private fun configureDeleteButton(binding: WidgetCartItemBinding) {
        binding.deleteButton.setOnClickListener { action(Action.Delete(item)) }
    }

    private fun configureAsGiftWithPurchase(binding: WidgetCartItemBinding, isGiftWithPurchase: Boolean, isEligibleToRedeemOffer: Boolean) {
        // Gift-with-purchase rows cannot be swiped, so a drag cannot reach their wishlist and
        // delete buttons.
        binding.contentLayout.isSwipeEnabled = !isGiftWithPurchase
        ResourceUtils.setTypeface(binding.giftWithPurchaseSwitch, R.font.montserrat)
        // The switch shows only for gift items whose offer can be redeemed; its label and checked
        // state both mirror offerGroup.isActiveInCart.
        binding.giftWithPurchaseSwitch.visibility = if (isGiftWithPurchase && isEligibleToRedeemOffer) View.VISIBLE else View.GONE
        binding.giftWithPurchaseSwitch.text = if (item.offerGroup.isActiveInCart) "Applied" else "Opted Out"
        binding.giftWithPurchaseSwitch.isChecked = item.offerGroup.isActiveInCart
        // The listener ignores the new checked value and sends only the offer group, leaving the
        // choice of what to toggle to the action handler.
        binding.giftWithPurchaseSwitch.setOnCheckedChangeListener { _, _ ->
            action(Action.ToggleGiftWithPurchase(item.offerGroup))
        }
    }

    private fun configureEditButton(binding: WidgetCartItemBinding, isGiftWithPurchase: Boolean) {
        binding.editButton.visibility = if (isGiftWithPurchase) View.GONE else View.VISIBLE
        binding.editButton.setOnClickListener {
            // Tapping edit opens the same left drag the user could swipe, revealing the buttons
            // container with animation.
            binding.contentLayout.open(true, SwipeLayout.DragEdge.Left)
        }
    }

    private fun configureSimilarProductsButton(binding: WidgetCartItemBinding) {
        binding.similarProductsButton.setOnClickListener { action(Action.ViewSimilarProducts(item)) }
    }

    private fun displayStockInfo(binding: WidgetCartItemBinding, isInStock: Boolean, isSurpriseGiftWithPurchase: Boolean) {
        // Out-of-stock rows swap the options text and quantity control for the out-of-stock notice
        // and the similar-products button; surprise gifts never show options.
        binding.outOfStockTextView.visibility = if (isInStock) View.GONE else View.VISIBLE
        binding.similarProductsButton.visibility = if (isInStock) View.GONE else View.VISIBLE
        binding.optionsTextView.visibility = if (isInStock && !isSurpriseGiftWithPurchase) View.VISIBLE else View.GONE
        binding.quantityButton.visibility = if (isInStock) View.VISIBLE else View.GONE
    }

    private fun displayQuantity(binding: WidgetCartItemBinding, quantity: Int) {
        val context = binding.contentLayout.context
        binding.quantityButton.text = context.resources.getString(R.string.quantity_label, quantity)
        binding.quantityButton.setOnClickListener {
            // The popup starts from the quantity captured at bind time and passes the chosen value
            // to updateQuantity.
            QuantityPopup(context, binding.quantityButton, quantity) { newQty ->  updateQuantity(binding, newQty) }
        }
    }

    private fun updateQuantity(binding: WidgetCartItemBinding, newQty: Int) {
        val context = binding.contentLayout.context
        // The wrapper is changed in place before the action fires, so the handler and any later
        // bind see the new quantity, and the label is refreshed directly without a rebind.
        item.quantity = newQty
        binding.quantityButton.text = context.resources.getString(R.string.quantity_label, newQty)
        action(Action.UpdateQuantity(item))
    }

    private fun displayProductImage(binding: WidgetCartItemBinding, imageUrl: String, shouldMakeGrayscale: Boolean) {
        val context = binding.contentLayout.context
        // Thumbnails are decoded at the cart thumbnail width by the cell height and
        // centre-cropped, with the theme placeholder colour shown while loading.
        Glide.with(context)
            .load(imageUrl)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .override(context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                context.resources.getDimensionPixelSize(R.dimen.cart_cell_height)
            )
            .centerCrop()
            .apply {
                // Grayscale applies only to out-of-stock items, and the transformation gets
                // Glide's shared bitmap pool for its bitmaps.
                if (shouldMakeGrayscale) {
                    val pool: BitmapPool = Glide.get(context).bitmapPool
                    bitmapTransform(GrayscaleTransformation(pool))
                }
            }
            .into(binding.imageView)
    }

    private fun displaySurpriseImageOverlay(binding: WidgetCartItemBinding, visible: Boolean) {
        binding.surpriseImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun displayAsEditable(binding: WidgetCartItemBinding, editable: Boolean) {
        if (editable) {
            binding.wishlistButton.visibility = View.VISIBLE
            binding.quantityButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
            binding.imageView.setOnClickListener { action(Action.ViewProduct(item)) }
        } else {
            binding.wishlistButton.visibility = View.GONE
            binding.quantityButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // An empty listener replaces the view-product listener from an earlier bind, so taps
            // on a non-editable row's image do nothing.
            binding.imageView.setOnClickListener { }
        }
        // Set last, so it overrides the clickable flag that setOnClickListener in displayQuantity
        // turned on.
        binding.quantityButton.isClickable = editable
    }

    private fun displayPriceInfo(binding: WidgetCartItemBinding, primaryPrice: CartOfferTotal?, secondaryPrice: CartOfferTotal?, isGiftWithPurchase: Boolean) {
        val context = binding.contentLayout.context

        binding.primaryPriceTextView.text = TextFormatUtils.getFormattedPriceForCart(context, primaryPrice, false)
        binding.secondaryPriceTextView.text = TextFormatUtils.getFormattedPriceForCart(context, secondaryPrice, true)

        // Gift items hide both price lines, though their text is still set above.
        binding.primaryPriceTextView.visibility = if (isGiftWithPurchase) View.GONE else View.VISIBLE
        binding.secondaryPriceTextView.visibility = if (isGiftWithPurchase) View.GONE else View.VISIBLE
    }

    private fun displayImageAsCardStack(binding: WidgetCartItemBinding, hasMultipleItems: Boolean) {
        binding.multipleItemsBgImage.visibility = if (hasMultipleItems) View.VISIBLE else View.GONE
    }

    private fun displayExtraInfo(binding: WidgetCartItemBinding, info: String?) {
        binding.extraInfoTextView.text = info
        // Null and empty strings both hide the extra info line.
        binding.extraInfoTextView.visibility = if (info != null && info.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun displayOfferRibbon(binding: WidgetCartItemBinding, isFromOfferGroup: Boolean) {
        binding.verticalDivider.visibility = if (isFromOfferGroup) View.VISIBLE else View.GONE
    }

    private fun thumbnail(item: CartItemWrapper): String {
        // Items with an empty productId fall back to an image URL built from amid.
        return if (StringUtils.isEmpty(item.cartItem.productId)) {
            ImageUtils.getThumbnailImageUrlBasedOnAmid(item.cartItem.amid)
        } else {
            ImageUtils.getThumbnailImageUrl(item.cartItem.productId)
        }
    }
}
