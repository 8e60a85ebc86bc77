/*
 * Serves a two-page ViewPager of plain text, with details first and description second, each shown
 * in a TextView inflated from textview_product_description. The constructor fixes both pages, so
 * the page list, getCount and getPageTitle always agree on two entries. instantiateItem adds the
 * TextView to the container and returns the view itself as the page key, which isViewFromObject
 * matches by identity and destroyItem removes.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.R;

import java.util.ArrayList;

public class ProductDescriptionPagerAdapter extends PagerAdapter {
    private Context                 context;
    private ArrayList<String>       pages = new ArrayList();

    public ProductDescriptionPagerAdapter(Context context, String details, String description) {
        this.context = context;
        // Null or empty text becomes an empty page rather than a missing one, which keeps indexes
        // 0 and 1 valid for pages.get.
        this.pages.add(TextUtils.isEmpty(details) ? "" : details);
        this.pages.add(TextUtils.isEmpty(description) ? "" : description);
    }

    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        return instantiateTextView(container, position);
    }

    private View instantiateTextView(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView textView = (TextView) inflater.inflate(R.layout.textview_product_description, container, false);
        textView.setText(pages.get(position));
        container.addView(textView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 0 gets the description title.
        return position == 0 ? context.getString(R.string.details) : context.getString(R.string.description);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
