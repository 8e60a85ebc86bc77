/*
 * Builds a typed handle over the views of the widget_product_summary_challenger layout, so callers
 * can reach nine named child views without looking them up again. inflate attaches the layout to a
 * parent the caller supplies and passes that parent to bind. bind resolves each child by resource
 * id in a fixed order and either returns a binding that holds all of them or throws on the first
 * one it cannot find. The constructor is private, so every instance comes from bind, and the
 * fields never change afterwards.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.details.widget.price.ProductPricesWidget;
import com.evvania.android.widget.AMRatingBar;

import java.util.Objects;

public final class WidgetProductSummaryChallengerBinding implements ViewBinding {
    /**
     * Typed as plain View because inflate binds against the caller's parent, and this class does
     * not fix that parent's concrete type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout colorContainer;

    @NonNull
    public final TextView colorTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView noOfReviewsTextView;

    @NonNull
    public final ProductPricesWidget pricesWidget;

    @NonNull
    public final AMRatingBar ratingBar;

    @NonNull
    public final RecyclerView relatedProductsRecyclerView;

    @NonNull
    public final LinearLayout reviewsContainer;

    @NonNull
    public final TextView soldOutTextView;

    private WidgetProductSummaryChallengerBinding(@NonNull View rootView, @NonNull LinearLayout colorContainer,
                                                  @NonNull TextView colorTextView, @NonNull TextView nameTextView,
                                                  @NonNull TextView noOfReviewsTextView, @NonNull ProductPricesWidget pricesWidget,
                                                  @NonNull AMRatingBar ratingBar, @NonNull RecyclerView relatedProductsRecyclerView,
                                                  @NonNull LinearLayout reviewsContainer, @NonNull TextView soldOutTextView) {
        this.rootView = rootView;
        this.colorContainer = colorContainer;
        this.colorTextView = colorTextView;
        this.nameTextView = nameTextView;
        this.noOfReviewsTextView = noOfReviewsTextView;
        this.pricesWidget = pricesWidget;
        this.ratingBar = ratingBar;
        this.relatedProductsRecyclerView = relatedProductsRecyclerView;
        this.reviewsContainer = reviewsContainer;
        this.soldOutTextView = soldOutTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the two-argument inflate, which attaches the inflated views to parent because a
     * non-null root is given. The binding's root is therefore parent itself rather than a newly
     * created view.
     */
    @NonNull
    public static WidgetProductSummaryChallengerBinding inflate(@NonNull LayoutInflater inflater,
                                                                @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message "parent" before anything is inflated, so
        // a null parent never reaches the inflater or bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.widget_product_summary_challenger, parent);
        // Binding starts from parent, so views parent already held are searched as well. A second
        // inflate into the same parent leaves two copies of each id.
        return bind(parent);
    }

    @NonNull
    public static WidgetProductSummaryChallengerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names exactly the view that was missing.
        int id;
        missingId: {
            id = R.id.colorContainer;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // instead of throwing when nothing matches. Each null becomes a break out of the
            // labelled block.
            LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorContainer == null) {
                break missingId;
            }

            id = R.id.colorTextView;
            TextView colorTextView = ViewBindings.findChildViewById(rootView, id);
            if (colorTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.noOfReviewsTextView;
            TextView noOfReviewsTextView = ViewBindings.findChildViewById(rootView, id);
            if (noOfReviewsTextView == null) {
                break missingId;
            }

            id = R.id.pricesWidget;
            ProductPricesWidget pricesWidget = ViewBindings.findChildViewById(rootView, id);
            if (pricesWidget == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            AMRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.relatedProductsRecyclerView;
            RecyclerView relatedProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (relatedProductsRecyclerView == null) {
                break missingId;
            }

            id = R.id.reviewsContainer;
            LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewsContainer == null) {
                break missingId;
            }

            id = R.id.soldOutTextView;
            TextView soldOutTextView = ViewBindings.findChildViewById(rootView, id);
            if (soldOutTextView == null) {
                break missingId;
            }

            return new WidgetProductSummaryChallengerBinding(rootView, colorContainer, colorTextView,
                    nameTextView, noOfReviewsTextView, pricesWidget, ratingBar, relatedProductsRecyclerView,
                    reviewsContainer, soldOutTextView);
        }
        // Example: if colorContainer and colorTextView are found but nameTextView is not, id still
        // holds R.id.nameTextView and the message names that resource. Lookups after the missing
        // view are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
