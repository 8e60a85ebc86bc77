/*
 * Shrinks and slides ViewPager pages according to how far each page's center sits from the pager's
 * center, which gives a carousel look.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CarouselPagerTransformer implements ViewPager.PageTransformer
{
    private int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CarouselPagerTransformer(Context context)
    {
        maxTranslateOffsetX = dp2px(context, 180);
    }

    @Override
    public void transformPage(View page, float position)
    {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }

        float leftInScreen = page.getLeft() - viewPager.getScrollX();
        float centerXInViewPager = leftInScreen + (page.getMeasuredWidth() / 2);
        float offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // For example, with a pager of 1000 px and a page of 600 px at screen left 800: center
        // 1100, offsetX 600, rate 0.108, scale 0.892, and translationX is -0.108 times 180 dp in
        // pixels. A centered page gets scale 1 and no shift.
        float offsetRate = (float) 0.18 * offsetX / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }

    private int dp2px(Context context, float dipValue)
    {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }
}
