/*
 * Checks a product's reviews: the full reviews sheet, the insights sheets opened by tapping a
 * keyword such as "small" or "fit", the survey behind an insights feedback button, and the review
 * form's checks on empty fields. readToTheEnd is public and static so other test classes can reuse
 * it to read a sheet's last rows. The last test signs out before following the link, so the page
 * is built for a signed-out shopper.
 */
package com.evvania.android.ui.product.review;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.ui.product.ProductScreens;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.answerReviewSteps;
import static com.evvania.android.ui.product.ProductScreens.openLink;
import static com.evvania.android.ui.product.ProductScreens.openProduct;
import static com.evvania.android.ui.product.ProductScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product's reviews: the list, and the review insights with their highlights and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductReviewsJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** The sheet's text after scrolling its list to the end, as a reader does. */
    public static String readToTheEnd(AppHost host) throws Exception {
        // A RecyclerView lays out only the rows near view, so later reviews are missing from the
        // text until the list is scrolled to its last position and settled. With an empty adapter
        // the position passed is -1.
        RecyclerView list = host.frontView().findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        return AppHost.text(host.frontView());
    }

    @Test
    public void reviewsSectionListsTheProductsReviews() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        pdp.findViewById(R.id.reviewSectionWidget).performClick();
        host.settle();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Reviews of Lila Plunge Bra") && shown.contains("2 reviews"));
        String end = readToTheEnd(host);
        assertTrue(end, end.contains("So comfortable") && end.contains("Great fit and very comfortable all day.") && end.contains("Runs Small"));
    }

    @Test
    public void insightsKeywordShowsItsHighlightsAndLeadsToAllReviews() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        tap(host, pdp.getWindow().getDecorView(), "small");
        // The keyword sheet shows only highlights that match it: the small-band review appears and
        // the all-day comfort one does not.
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Pretty lace but the band runs small."));
        assertFalse(shown, shown.contains("Great fit and very comfortable all day."));

        // Read all reviews leads to the full list, where a review the keyword left out must appear
        // once scrolled to.
        tap(host, host.frontView(), "Read all reviews");
        String all = readToTheEnd(host);
        assertTrue(all, all.contains("So comfortable"));
    }

    @Test
    public void insightsFeedbackOpensItsSurvey() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        tap(host, pdp.getWindow().getDecorView(), "fit");
        View sheet = host.frontView();
        // The positive button brings the survey to the front, so the front view is read again
        // after settle.
        sheet.findViewById(R.id.positiveFeedbackButton).performClick();
        host.settle();
        View survey = host.frontView();
        tap(host, survey, "It was accurate");
        tap(host, survey, "Submit");
        assertTrue(AppHost.text(host.frontView()).contains("Thank you for your feedback!"));
    }

    @Test
    public void reviewFormWithoutTitleAndTextShowsErrorsAndPostsNothing() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "zoe-thong");
        View form = pdp.findViewById(R.id.productReviewWidget);
        answerReviewSteps(host, form);
        // The steps are answered but title and content stay empty, so submit must fail on those
        // two fields alone.
        form.findViewById(R.id.submitButton).performClick();
        host.settle();
        // String.valueOf turns a missing error into "null", so a failure prints a readable value.
        assertEquals("This field is required", String.valueOf(((TextInputLayout) form.findViewById(R.id.reviewTitleTextField)).getError()));
        assertEquals("This field is required", String.valueOf(((TextInputLayout) form.findViewById(R.id.reviewContentTextField)).getError()));
        assertFalse(AppHost.text(form).contains("Thank you for your review!"));
    }

    @Test
    public void signedOutShoppersGetNoReviewFormAndNoInsightsFeedback() throws Exception {
        AppHost host = new AppHost();
        host.start();
        ProductScreens.signOut();
        // The shopper is signed out before the link opens, so the page is created for a guest.
        Activity pdp = openLink(host, "lila-plunge-bra");
        assertEquals(View.GONE, pdp.findViewById(R.id.productReviewWidget).getVisibility());
        tap(host, pdp.getWindow().getDecorView(), "fit");
        assertEquals(View.GONE, host.frontView().findViewById(R.id.feedbackWidget).getVisibility());
    }
}
