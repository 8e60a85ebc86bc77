/*
 * Shows a product's description and instructions as pages in a ViewPager, with tabs taken from the
 * pager by the TabLayout.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.ProductDescriptionPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ProductDescriptionWidget extends LinearLayout
{
    @BindView(R.id.layout_tabs) TabLayout tabLayout;
    @BindView(R.id.pager_info) ViewPager viewPager;

    ProductDescriptionPagerAdapter adapter;

    public ProductDescriptionWidget(Context context)
    {
        this(context, null);
    }

    public ProductDescriptionWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_product_description, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
    }

    public void setInfo(String description, String instructions)
    {
        // When both texts are empty the widget keeps no adapter, so a later call can still fill
        // it.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(instructions)) {
            return;
        }

        // Only the first call with any text builds the pager; later calls change nothing, even
        // with different texts.
        if (adapter != null) {
            return;
        }

        adapter = new ProductDescriptionPagerAdapter(getContext(), description, instructions);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_m));
        tabLayout.setupWithViewPager(viewPager);
        // Posted so the reset to the first page runs after the pending layout pass.
        viewPager.post(() -> viewPager.setCurrentItem(0));
    }
}
