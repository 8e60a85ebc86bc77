/*
 * Connects a SizeGuideFragment's tab layout and view pager fields to views found under a source
 * view, failing if either is missing or of the wrong type, and clears them again on unbind. The
 * returned object is what the fragment keeps and releases in onDestroyView.
 */
package com.evvania.android.ui.product.sizeguide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.google.android.material.tabs.TabLayout;

public class SizeGuideFragment_ViewBinding implements Unbinder
{
    private SizeGuideFragment target;

    @UiThread
    public SizeGuideFragment_ViewBinding(SizeGuideFragment target, View source)
    {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SizeGuideFragment target = this.target;
        // Guards against a repeated unbind, which would otherwise clear fields on a released
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
