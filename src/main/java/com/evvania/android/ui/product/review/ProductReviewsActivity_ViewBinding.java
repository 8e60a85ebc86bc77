/*
 * Binds a ProductReviewsActivity's progress bar and review list to views found under a source
 * view, after the base class binding has run with the same target and source. The lookups fail if
 * either view is missing or of the wrong type. unbind clears this class's two fields before
 * delegating upward, and throws if called a second time.
 */
package com.evvania.android.ui.product.review;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class ProductReviewsActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ProductReviewsActivity target;

    @UiThread
    public ProductReviewsActivity_ViewBinding(ProductReviewsActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_reviews_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ProductReviewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.recyclerView = null;

        super.unbind();
    }
}
