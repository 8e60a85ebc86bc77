/*
 * A FrameLayout with a progressBar field that LoadingCell_ViewBinding fills; the constructor
 * itself neither inflates nor binds anything.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evvania.android.R;

public class LoadingCell extends FrameLayout {

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    protected LoadingCell(Context context) {
        super(context);
    }
}
