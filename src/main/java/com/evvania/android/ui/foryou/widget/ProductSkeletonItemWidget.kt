/*
 * Draws a placeholder product cell that binds no data and always spans six columns.
 */
package com.evvania.android.ui.foryou.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetProductSkeletonBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProductSkeletonItemWidget : BindableItem<WidgetProductSkeletonBinding>() {

    /**
     * All skeleton items share one id derived from the class name.
     */
    override fun getId() = ProductSkeletonItemWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_product_skeleton

    override fun initializeViewBinding(view: View) = WidgetProductSkeletonBinding.bind(view)

    override fun bind(viewBinding: WidgetProductSkeletonBinding, position: Int) {
        // no op.
    }

    override fun getSpanSize(position: Int, spanCount: Int) = 6

    init {
        // Set in init so the tag is present before the item is added to any adapter.
        extras["inset_type"] = "inset"
    }

}
