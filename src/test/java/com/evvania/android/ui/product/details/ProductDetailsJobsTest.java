/*
 * Drives the product details screen end to end: each test opens a product by its slug through
 * ProductScreens.openProduct, taps option labels by their visible text, clicks buttons by id and
 * reads the front view's text back. It covers adding a picked band and cup to the bag with the
 * confirmation or upsell that follows, a missing or sold-out size, the colour thumbnails, the
 * wishlist toggle, and a written review that a fresh AppHost later sees in the summary. Some tests
 * also read the activity's viewModel or CustomerManager for state the screen does not print as
 * text.
 */
package com.evvania.android.ui.product.details;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.cart.CartActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.answerReviewSteps;
import static com.evvania.android.ui.product.ProductScreens.openProduct;
import static com.evvania.android.ui.product.ProductScreens.tap;
import static com.evvania.android.ui.product.review.ProductReviewsJobsTest.readToTheEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product page: loaded from the shop stand-in by its link, options, bag, wishlist and reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductDetailsJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * The decor view is the root of the whole window, so text searches from it cover the toolbar
     * as well as the content.
     */
    private static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void pickedSizeGoesToTheBagAndTheConfirmationShowsIt() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        String shown = AppHost.text(page(pdp));
        // Black and Rose: its own colour counts among the style's.
        assertTrue(shown, shown.contains("Lila Plunge Bra") && shown.contains("2 reviews, 4.0 stars on average") && shown.contains("2 colors"));

        // Band and cup are picked as two taps, "34" then "b", and the confirmation shows them
        // joined as 34b.
        tap(host, page(pdp), "34");
        tap(host, page(pdp), "b");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();

        String confirmation = AppHost.text(host.frontView());
        assertTrue(confirmation, confirmation.contains("Added to bag") && confirmation.contains("34b"));
    }

    /**
     * Walks the tree depth-first and collects every colour thumbnail card drawn with a stroke; a
     * stroke width above zero marks the outlined, selected thumbnail.
     */
    private static void selectedColours(View view, List<View> out) {
        if (view.getId() == R.id.thumbnailContentLayout && ((MaterialCardView) view).getStrokeWidth() > 0) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) selectedColours(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theShownColourIsNotOpenedAgain() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        List<View> selected = new ArrayList<>();
        selectedColours(page(pdp), selected);
        // Exactly one thumbnail is outlined: the colour this page already shows.
        assertEquals(1, selected.size());
        long now = SystemClock.uptimeMillis();
        // A raw down and up pair at (1, 1) is dispatched instead of performClick, so the tap
        // passes through the view's own touch handling as a finger tap does.
        selected.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        selected.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle();
        // The page must not be finishing after the tap: tapping the colour it already shows leaves
        // it in place.
        assertFalse(pdp.isFinishing());
    }

    @Test
    public void confirmationViewBagOpensTheBag() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "ava-balconette-bra");
        tap(host, page(pdp), "36");
        tap(host, page(pdp), "d");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();

        String upsell = AppHost.text(host.frontView());
        assertTrue(upsell, upsell.contains("Frequently bought together"));
        // View bag belongs to the confirmation, so the tap searches host.frontView() and not the
        // product page.
        tap(host, host.frontView(), "View bag");
        assertEquals(CartActivity.class, host.top().getClass());
    }

    @Test
    public void addToBagWithoutASizePicksNothing() throws Exception {
        AppHost host = new AppHost();
        // Not cut in the customer's 34B, so no size is picked for her.
        Activity pdp = openProduct(host, "ava-balconette-bra");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();
        assertFalse(AppHost.text(host.frontView()).contains("Added to bag"));
    }

    @Test
    public void aSoldOutSizeIsRefusedWithTheServersMessage() throws Exception {
        AppHost host = new AppHost();
        ProductDetailsActivity pdp = (ProductDetailsActivity) openProduct(host, "lila-plunge-bra");
        // The picker is bypassed: the first option from the view model is given the value coded
        // 38D and sent straight to addProductToCart, so the refusal text must come from the reply
        // to that request.
        ProductOption size = pdp.viewModel.getProductOptions().getValue().get(0);
        for (ProductOption.OptionValue value : size.getOptionValues()) if (value.code.equals("38D")) size.setSelectedOption(value);
        pdp.viewModel.addProductToCart(Collections.singletonList(size));
        host.settle();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Size 38D is sold out."));
        assertFalse(shown, shown.contains("Added to bag"));
    }

    @Test
    public void wishlistButtonTogglesTheProductInTheWishlist() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "zoe-thong");
        // Read first so the test holds from either starting state; one click must flip it.
        boolean before = CustomerManager.getInstance().hasProductInWishlist("AM2003");
        pdp.findViewById(R.id.wishlistMenuItem).performClick();
        host.settle();
        // The heart the app bar shows follows this value.
        assertEquals(!before, ((ProductDetailsActivity) pdp).viewModel.getWishListInfo().getValue());
        assertEquals(!before, CustomerManager.getInstance().hasProductInWishlist("AM2003"));
    }

    @Test
    public void aWrittenReviewIsPostedAndTheRatingShown() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "nora-hipster");
        View form = pdp.findViewById(R.id.productReviewWidget);
        // The form's steps are answered first; title and content are filled after that, and submit
        // comes last.
        answerReviewSteps(host, form);
        ((TextInputLayout) form.findViewById(R.id.reviewTitleTextField)).getEditText().setText("Soft and comfy");
        ((TextInputLayout) form.findViewById(R.id.reviewContentTextField)).getEditText().setText("Fits well and the fabric is soft.");
        form.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(AppHost.text(form).contains("Thank you for your review!"));

        // A second AppHost opens the page afresh, so the summary and list it shows come from a new
        // load, not from the form's own view.
        AppHost again = new AppHost();
        openProduct(again, "nora-hipster").findViewById(R.id.reviewSectionWidget).performClick();
        again.settle();
        // Its answers (recommended, true to size) count in the summary.
        String summary = AppHost.text(again.frontView()), reviews = readToTheEnd(again);
        // 100% holds only if every counted review recommends the product, the one just posted
        // included.
        assertTrue(summary, summary.contains("100% of reviewers recommend this product"));
        assertTrue(reviews, reviews.contains("Soft and comfy") && reviews.contains("True to Size"));
    }
}
