/*
 * Wraps the widget_product_summary_control layout in a typed binding that exposes the same nine
 * child views, under the same names and types, as the challenger summary binding; only the layout
 * resource differs. inflate places the layout under a given parent and binds from that parent.
 * bind can also be called directly on a view that already contains these children. bind either
 * returns a fully populated instance or throws, so no field is ever null.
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

public final class WidgetProductSummaryControlBinding implements ViewBinding {
    /**
     * Declared as View, not as a layout type, since the root is whichever parent inflate received
     * or whichever view bind was given.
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

    private WidgetProductSummaryControlBinding(@NonNull View rootView, @NonNull LinearLayout colorContainer,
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
     * The layout is attached to parent while it is inflated, so afterwards parent holds the new
     * views and serves as the binding's root. The caller must not add those views to a parent
     * again.
     */
    @NonNull
    public static WidgetProductSummaryControlBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // Checked first, so a null parent produces a NullPointerException named "parent" instead
        // of a failure inside the inflater.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.widget_product_summary_control, parent);
        return bind(parent);
    }

    /**
     * Precondition: rootView must contain all nine ids somewhere beneath it. An id on rootView
     * itself does not count, because the child search starts at its children.
     */
    @NonNull
    public static WidgetProductSummaryControlBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // turned into a name below.
        int id;
        missingId: {
            id = R.id.colorContainer;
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
            // The lookup is generic, so the result is cast on assignment. A view of another class
            // under R.id.pricesWidget fails with ClassCastException, not with the missing-view
            // error.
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

            // Every local passed here was null-checked on the way, which is what lets the fields
            // carry @NonNull.
            return new WidgetProductSummaryControlBinding(rootView, colorContainer, colorTextView,
                    nameTextView, noOfReviewsTextView, pricesWidget, ratingBar, relatedProductsRecyclerView,
                    reviewsContainer, soldOutTextView);
        }
        // getResourceName gives the full resource name of the first id that failed. For example,
        // it names the ratingBar id when the five views before it were found but ratingBar was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
