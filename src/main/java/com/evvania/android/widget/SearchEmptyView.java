/*
 * A RelativeLayout that inflates R.layout.view_search_empty into itself as the root, so the
 * layout's views become its children. It has only the two-argument XML inflation constructor.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvania.android.R;

public class SearchEmptyView extends RelativeLayout {

    public SearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_empty, this);
    }

}
