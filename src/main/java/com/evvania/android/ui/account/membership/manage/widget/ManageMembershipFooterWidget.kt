/*
 * Renders the footer as a list item made of a title plus one underlined TextView per section. The
 * link views are built in code at bind time rather than declared in the layout. Tapping a link
 * passes its MembershipSection to the action lambda given at construction, so the caller decides
 * what each section type does.
 */
package com.evvania.android.ui.account.membership.manage.widget

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.databinding.WidgetManageMembershipFooterSectionBinding
import com.evvania.android.ui.account.membership.manage.data.MembershipSection
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ResourceUtils
import com.xwray.groupie.viewbinding.BindableItem

class ManageMembershipFooterWidget(
    private val uiState: ManageMembershipFooterUIState,
    private val action: (MembershipSection) -> Unit
) : BindableItem<WidgetManageMembershipFooterSectionBinding>() {

    /**
     * The id comes from the class name, so every footer instance reports the same id regardless of
     * its uiState.
     */
    override fun getId(): Long {
        return javaClass.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetManageMembershipFooterSectionBinding {
        return WidgetManageMembershipFooterSectionBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetManageMembershipFooterSectionBinding, position: Int) {
        viewBinding.titleTextView.text = uiState.title

        // Clear previously added section views before building the new ones
        viewBinding.sectionContentLayout.removeAllViews()

        // Links are added in list order. Each one, including the first, gets a spacing_sm top
        // margin.
        uiState.sections.forEach { section ->
            viewBinding.sectionContentLayout.addView(
                TextView(viewBinding.sectionContentLayout.context).apply {
                    id = View.generateViewId()
                    // The OR keeps whatever paint flags the view already has while adding the
                    // underline.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).also { layoutParams ->
                        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_sm)
                    }
                    text = section.title
                    // The text appearance is applied first, so the explicit font and color set
                    // right after it take precedence over anything the style sets.
                    setTextAppearance(R.style.TextAppearance_Body)
                    ResourceUtils.setTypeface(this, R.font.montserrat)
                    setTextColor(ColorUtils.themeColor(context, android.R.attr.textColorSecondary))
                    // Each listener captures its own section, so a tap reports exactly the link
                    // that was pressed.
                    setOnClickListener {
                        action(section)
                    }
                }
            )
        }
    }

    override fun getLayout(): Int = R.layout.widget_manage_membership_footer_section
}
