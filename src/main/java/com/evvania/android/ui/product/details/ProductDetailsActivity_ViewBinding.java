/*
 * Wires the product page by finding each widget in the layout, storing it on the activity, and
 * attaching debounced click listeners that call the activity's handler methods. Some clicked views
 * are not stored on the activity, but this binding keeps every view that gets a listener in its
 * own view fields so that unbind can detach the listener later. The constructor runs after the
 * base binding. Unbind undoes the work in reverse order: first the target fields, then the
 * listeners, then the base class. Unbind works once; a second call throws.
 */
package com.evvania.android.ui.product.details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.ui.product.details.widget.history.ProductHistoryCollectionWidget;
import com.evvania.android.ui.product.details.widget.review.ReviewSectionWidget;
import com.evvania.android.ui.product.details.widget.scarcity.LowInStockWidget;
import com.evvania.android.ui.product.details.widget.shipping.ShippingInfoWidget;
import com.evvania.android.ui.product.review.write.ProductReviewWidget;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.CartMenuItem;
import com.evvania.android.widget.ObservableScrollView;
import com.evvania.android.widget.ProductOptionsView;
import com.evvania.android.widget.ProductPageAppBarLayout;
import com.evvania.android.widget.ProductSummaryView;
import com.evvania.android.widget.RefreshProgressBar;
import com.evvania.android.widget.gallery.GalleryViewPager;
import com.evvania.android.widget.promobar.PromoBarWidget;

public class ProductDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind; the click listeners do not use this field but reach the activity
     * through the final constructor parameter.
     */
    private ProductDetailsActivity target;

    /**
     * Each of these fields holds exactly one view that was given a click listener, so unbind can
     * remove that listener; nothing else reads them.
     */
    private View view2131361865;
    private View view2131362885;
    private View view2131361974;
    private View view2131362579;
    private View view2131361906;
    private View view2131362641;
    private View view2131362088;
    private View view2131362668;
    private View view2131362644;
    private View view2131362556;

    /**
     * The target is final because the anonymous listeners capture it, so while a listener stays on
     * a view, that view keeps a reference to the activity.
     */
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each view that gets a click listener, whether or not the view is also stored
        // on the activity.
        View view;
        target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'galleryViewPager'", GalleryViewPager.class);
        target.productSummaryView = Utils.findRequiredViewAsType(source, R.id.product_summary_view, "field 'productSummaryView'", ProductSummaryView.class);
        target.productOptionsView = Utils.findRequiredViewAsType(source, R.id.product_options_view, "field 'productOptionsView'", ProductOptionsView.class);
        target.shippingInfoWidget = Utils.findRequiredViewAsType(source, R.id.shipping_info_widget, "field 'shippingInfoWidget'", ShippingInfoWidget.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        // The view is found once as a plain View, then castView checks its type before storing it,
        // so the typed field and the click listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.add_to_bag_button, "field 'addToBagButton' and method 'addToBagButtonClick'");
        target.addToBagButton = Utils.castView(view, R.id.add_to_bag_button, "field 'addToBagButton'", ActionButton.class);
        view2131361865 = view;
        // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
        // fast double tap calls addToBagButtonClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addToBagButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wishlist_button, "field 'wishListButton' and method 'wishListButtonClick'");
        target.wishListButton = Utils.castView(view, R.id.wishlist_button, "field 'wishListButton'", ActionButton.class);
        view2131362885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, wishListButtonClick receives the tapped view as an
                // argument.
                target.wishListButtonClick(v);
            }
        });
        target.promoBarWidget = Utils.findRequiredViewAsType(source, R.id.promo_bar_widget, "field 'promoBarWidget'", PromoBarWidget.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.refreshBar = Utils.findRequiredViewAsType(source, R.id.refresh_bar, "field 'refreshBar'", RefreshProgressBar.class);
        target.lowInStockWidget = Utils.findRequiredViewAsType(source, R.id.low_in_stock_widget, "field 'lowInStockWidget'", LowInStockWidget.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", ProductPageAppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.cart_menu_item, "field 'cartMenuItem' and method 'onCartMenuItemClicked'");
        target.cartMenuItem = Utils.castView(view, R.id.cart_menu_item, "field 'cartMenuItem'", CartMenuItem.class);
        view2131361974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartMenuItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.review_section_widget, "field 'reviewSectionWidget' and method 'onReviewSectionClicked'");
        target.reviewSectionWidget = Utils.castView(view, R.id.review_section_widget, "field 'reviewSectionWidget'", ReviewSectionWidget.class);
        view2131362579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReviewSectionClicked();
            }
        });
        target.productReviewWidget = Utils.findRequiredViewAsType(source, R.id.product_review_widget, "field 'productReviewWidget'", ProductReviewWidget.class);
        target.productHistoryWidget = Utils.findRequiredViewAsType(source, R.id.product_history_widget, "field 'productHistoryWidget'", ProductHistoryCollectionWidget.class);
        // The back, share, description, size guide, shipping-and-returns and referral views found
        // from here on have no field on the activity; the view fields in this binding are their
        // only stored references.
        view = Utils.findRequiredView(source, R.id.back_menu_item, "method 'onBackMenuItemClicked'");
        view2131361906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackMenuItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_menu_item, "method 'onShareMenuItemClicked'");
        view2131362641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareMenuItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.description_text_view, "method 'onProductDescriptionClicked'");
        view2131362088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProductDescriptionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.size_guide_view, "method 'onSizeGuideClicked'");
        view2131362668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSizeGuideClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.shipping_and_returns_view, "method 'onShippingAndReturnsClicked'");
        view2131362644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShippingAndReturnsClicked();
            }
        });
        // Like every lookup here, this one is required, so a layout without the referral bar makes
        // the whole binding throw during construction.
        view = Utils.findRequiredView(source, R.id.referral_bar, "method 'onReferralBannerTapped'");
        view2131362556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReferralBannerTapped();
            }
        });
    }

    @Override
    public void unbind() {
        // Once this field is cleared, the check above makes any repeated unbind call throw.
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first; the views that carry listeners are still held
        // by this binding and are released afterwards.
        target.galleryViewPager = null;
        target.productSummaryView = null;
        target.productOptionsView = null;
        target.shippingInfoWidget = null;
        target.scrollView = null;
        target.addToBagButton = null;
        target.wishListButton = null;
        target.promoBarWidget = null;
        target.contentLayout = null;
        target.refreshBar = null;
        target.lowInStockWidget = null;
        target.appBarLayout = null;
        target.cartMenuItem = null;
        target.reviewSectionWidget = null;
        target.productReviewWidget = null;
        target.productHistoryWidget = null;

        // Removing each listener drops the view's reference to the activity that the listener
        // captured, and nulling the field then releases the view from this binding.
        view2131361865.setOnClickListener(null);
        view2131361865 = null;
        view2131362885.setOnClickListener(null);
        view2131362885 = null;
        view2131361974.setOnClickListener(null);
        view2131361974 = null;
        view2131362579.setOnClickListener(null);
        view2131362579 = null;
        view2131361906.setOnClickListener(null);
        view2131361906 = null;
        view2131362641.setOnClickListener(null);
        view2131362641 = null;
        view2131362088.setOnClickListener(null);
        view2131362088 = null;
        view2131362668.setOnClickListener(null);
        view2131362668 = null;
        view2131362644.setOnClickListener(null);
        view2131362644 = null;
        view2131362556.setOnClickListener(null);
        view2131362556 = null;

        // The base binding unbinds last, mirroring the constructor, which called it first.
        super.unbind();
    }
}
