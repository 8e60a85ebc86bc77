/*
 * Each page's view is built when the pager asks for its position and is itself the page key, so
 * identity decides which view belongs to a page, and destroyItem removes that same view. Pager
 * positions are the ordinals of Page, which lets the chart link and the one-time selection in
 * startUpdate jump to the calculator by ordinal. The calculator's saved sizes reach whatever
 * listener the adapter holds at the moment of saving.
 */
package com.evvania.android.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvania.android.R
import com.evvania.android.widget.sizeguide.LegwearGuideWidget
import com.evvania.android.widget.sizeguide.ShapeGuideView
import com.evvania.android.widget.sizeguide.SizeGuideCalculatorWidget
import com.evvania.android.widget.sizeguide.SizeGuideCalculatorWidgetListener
import com.evvania.android.widget.sizeguide.SizeGuideChartWidget
import com.evvania.android.widget.sizeguide.SizeGuideWidget

/**
 * Pages of the size guide: the bra chart, the bra fit calculator, a chart for each clothing
 * category, legwear and bra shapes. The chart's link and [selectBraFitGuide] open the calculator;
 * the sizes the calculator saves go to the listener.
 */
class SizeGuideAdapter(
    private val context: Context?,
    private val selectBraFitGuide: Boolean
) : PagerAdapter() {

    /**
     * Declaration order is tab order and ordinal is pager position, so moving BRA_FIT_GUIDE
     * changes where both the chart link and the initial selection land; titleRes serves both as
     * tab title and as the text getTabPositionForChartSize compares against.
     */
    private enum class Page(val titleRes: Int) {
        BRAS(R.string.size_guide_tab_bras),
        BRA_FIT_GUIDE(R.string.size_guide_tab_bra_fit_guide),
        PANTIES(R.string.panties),
        APPAREL(R.string.apparel),
        SLEEPWEAR(R.string.sleepwear),
        ACTIVE(R.string.size_guide_tab_active),
        LEGWEAR(R.string.size_guide_tab_legwear),
        SHAPES(R.string.shape_guide_title)
    }

    /**
     * Index in this array equals each entry's ordinal, which instantiateItem and getPageTitle rely
     * on when mapping a position to a page.
     */
    private val pages = Page.values()
    /**
     * Stays null until setListener; sizes saved before then are dropped, but pages built earlier
     * still reach a listener set later, because it is read only at save time.
     */
    private var listener: ((Map<String, String>) -> Unit)? = null
    /**
     * Makes the jump to the calculator happen once per adapter, not on every later update pass.
     */
    private var initialPageSelected = false

    fun setListener(listener: (Map<String, String>) -> Unit) {
        this.listener = listener
    }

    /**
     * The page whose title is the chart size, e.g. "Panties", or the first page.
     */
    fun getTabPositionForChartSize(chartSize: String?): Int =
        pages.indexOfFirst { context?.getString(it.titleRes).equals(chartSize, ignoreCase = true) }.coerceAtLeast(0)

    /**
     * With no context there are no titles to load, so the pager shows no pages at all.
     */
    override fun getCount(): Int = if (context == null) 0 else pages.size

    override fun getPageTitle(position: Int): CharSequence? = context?.getString(pages[position].titleRes)

    /**
     * Works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        // The pager asks for its first pages here; the calculator is selected once, after that.
        if (selectBraFitGuide && !initialPageSelected && container is ViewPager) {
            initialPageSelected = true
            // Posting defers the page change until the pager has finished the update it is in;
            // with selectBraFitGuide true the pager ends on position 1.
            container.post { container.currentItem = Page.BRA_FIT_GUIDE.ordinal }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // The container's context is used because the constructor's context may be null.
        val view: View = when (val page = pages[position]) {
            Page.BRAS -> SizeGuideChartWidget(context).apply {
                listener = object : SizeGuideChartWidget.SizeGuideChartListener {
                    // If the container is not a ViewPager, the tap does nothing.
                    override fun selectBraFitGuide() {
                        (container as? ViewPager)?.currentItem = Page.BRA_FIT_GUIDE.ordinal
                    }
                }
            }
            Page.BRA_FIT_GUIDE -> SizeGuideCalculatorWidget(context).apply {
                listener = object : SizeGuideCalculatorWidgetListener {
                    override fun onSaveSizes(sizes: Map<String, String>) {
                        // Qualified to reach the adapter's listener rather than the widget's own
                        // listener property.
                        this@SizeGuideAdapter.listener?.invoke(sizes)
                    }
                }
            }
            Page.LEGWEAR -> LegwearGuideWidget(context)
            Page.SHAPES -> ShapeGuideView(context)
            else -> SizeGuideWidget(context).apply { setDetails(context.getString(page.titleRes)) }
        }
        // The view must be attached before returning, since the returned object is the attached
        // page.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key instantiateItem returns is a View.
        container.removeView(`object` as View)
    }
}
