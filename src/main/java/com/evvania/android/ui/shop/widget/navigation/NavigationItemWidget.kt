/*
 * Shows one navigation entry in a Groupie grid as a thumbnail with its label, and runs the given
 * callback on tap. Binding picks the image from the permalink after removing any leading slash. A
 * few known paths get a local illustration tinted with the theme's offer color and inset by the
 * medium spacing, one path gets a fixed remote icon, and every other path loads the state's
 * thumbnail URL through Glide.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetNavigationItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class NavigationItemWidget(
    private val uiState: NavigationItemUIState,
    private val action: () -> Unit
) : BindableItem<WidgetNavigationItemBinding>() {
    init {
        // The inset_type entry is written into the item's extras map at construction, so it is
        // already present before any bind.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetNavigationItemBinding, position: Int) {
        configureThumbnail(viewBinding)
        viewBinding.textView.text = uiState.label

        viewBinding.contentLayout.setOnClickListener {
            action()
        }
    }

    private fun configureThumbnail(binding: WidgetNavigationItemBinding) {
        val paddingSizePx = binding.contentLayout.resources.getDimensionPixelSize(R.dimen.spacing_md)
        // Because only a leading slash is removed, "/sale", "sale" and "sales" all map to the
        // money illustration.
        when (uiState.permalink.removePrefix("/")) {
            "collections" -> loadLocalThumbnail(binding, R.drawable.il_sparkle, paddingSizePx)
            "my-showroom" -> loadLocalThumbnail(binding, R.drawable.il_hanger, paddingSizePx)
            "sale", "sales" -> loadLocalThumbnail(binding, R.drawable.il_money, paddingSizePx)
            "early-access" -> loadRemoteThumbnail(binding, "https://media.example/mobile-apps/media/for-you-zone/ic_new.png")
            else -> loadRemoteThumbnail(binding, uiState.thumbnail)
        }
    }

    private fun loadLocalThumbnail(binding: WidgetNavigationItemBinding, @DrawableRes drawableId: Int, insetPx: Int) {
        val context = binding.contentLayout.context
        val drawable = context.getDrawable(drawableId)
        val tintedDrawable = DrawableUtils.getTintedDrawable(drawable, ColorUtils.themeColor(context, R.attr.colorOffer))
        // The same inset is applied on all four sides, which pads the tinted illustration inside
        // the image view.
        val insetDrawable = InsetDrawable(tintedDrawable, insetPx, insetPx, insetPx, insetPx)

        binding.imageView.setImageDrawable(insetDrawable)
    }

    private fun loadRemoteThumbnail(binding: WidgetNavigationItemBinding, url: String) {
        val context = binding.contentLayout.context

        Glide.with(context)
            .load(url)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorSurface)))
            .fitCenter()
            .into(binding.imageView)

        // Without a thumbnail, the label's first letter is shown instead
        binding.imageView.isVisible = uiState.thumbnail.isNotEmpty()
        binding.capitalizedTextView.isVisible = uiState.thumbnail.isEmpty()
        binding.capitalizedTextView.text = uiState.label.firstOrNull().toString()
    }

    override fun initializeViewBinding(view: View): WidgetNavigationItemBinding = WidgetNavigationItemBinding.bind(view)

    /**
     * Identity is the permalink's hash, so the list treats items with equal permalinks as the same
     * item.
     */
    override fun getId(): Long = uiState.permalink.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_navigation_item

    /**
     * The item always spans six columns, whatever the grid's span count is.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 6
}
