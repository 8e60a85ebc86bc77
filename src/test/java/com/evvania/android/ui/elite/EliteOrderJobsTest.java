/*
 * Robolectric tests that drive the Elite box's review, payment and history screens and check what
 * each screen shows. Each test starts a fresh AppHost, sets up a delivered box or a new customer
 * through the EliteBoxJobsTest and EliteJobsTest helpers, opens a Screen deep link, clicks views,
 * then calls settle so the work a click queues has run before anything is asserted.
 * keepWithADeclinedCard chains defaultCard and decide to reach the declined-payment state that two
 * tests then recover from. byId walks the view tree so that decide can reach every item row's
 * radio buttons.
 */
package com.evvania.android.ui.elite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.elite.order.confirmation.EliteOrderConfirmationActivity;
import com.evvania.android.ui.elite.order.error.EliteOrderPaymentErrorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reviewing the Elite box (keep or return) and paying, its confirmation and payment error, box history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w411dp-h2400dp")
@SuppressWarnings("unchecked")
public class EliteOrderJobsTest {
    /**
     * Runs once for the class, before any test builds its own AppHost.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void reviewKeepsOneReturnsTheRestAndConfirmsThenTheDashboardShowsTheReturns() throws Exception {
        AppHost host = new AppHost();
        host.start();
        String id = EliteBoxJobsTest.delivered();
        Activity review = host.open(Screen.eliteOrderReview(id));
        assertTrue(EliteBoxJobsTest.shown(review).contains("Ava Balconette Bra"));
        // A submit with no item decided is expected to leave the review in front, which the next
        // assertion checks.
        review.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertEquals(review, host.top());
        // With one kept and, for example, three rows, the first item is kept and the other two are
        // returned.
        decide(review, 1);
        review.findViewById(R.id.submitButton).performClick();
        // settle returns the activity in front once the submit's work has run, which here must be
        // the confirmation.
        Activity done = host.settle();
        assertEquals(EliteOrderConfirmationActivity.class, done.getClass());
        // The whole shown text is the assertion message, so a failure prints the screen.
        assertTrue(EliteBoxJobsTest.shown(done), EliteBoxJobsTest.shown(done).contains("Kept"));
        EliteBoxJobsTest.click(done.getWindow().getDecorView(), "View all FAQs");
        host.settle();
        assertTrue(AppHost.text(host.frontView()).contains("How do I return items?"));

        // The box dashboard opens as a separate screen, and its learn-more text is expected to
        // explain how to ship the returns back.
        Activity box = host.open(Screen.eliteBox());
        EliteBoxJobsTest.click(box.getWindow().getDecorView(), box.getString(R.string.learn_more));
        host.settle();
        assertTrue(AppHost.text(host.frontView()).contains("Ship the items back by"));
    }

    @Test public void declinedChargeShowsThePaymentErrorAndRetryPaysWithTheNewCard() throws Exception {
        AppHost host = new AppHost();
        host.start();
        String id = EliteBoxJobsTest.delivered();
        // This leaves the payment error screen in front, because the declined card was the default
        // when the box was submitted.
        Activity error = keepWithADeclinedCard(host, id);
        assertEquals(EliteOrderPaymentErrorActivity.class, error.getClass());
        // The error is expected to show 0002, which is also the ending of the declined card's
        // token.
        assertTrue(EliteBoxJobsTest.shown(error).contains("0002"));
        assertTrue(EliteBoxJobsTest.dashboard().hasErrors());
        // The new card must be the default before the retry, since the retry is expected to charge
        // the default card and clear the dashboard's errors.
        defaultCard("tok_visa_5556");
        error.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertFalse(EliteBoxJobsTest.dashboard().hasErrors());
    }

    @Test public void orderDetailsRetryPaymentPaysTheBoxesBalance() throws Exception {
        AppHost host = new AppHost();
        host.start();
        String id = EliteBoxJobsTest.delivered();
        // This puts the order into a failed payment, which is what makes the order details show
        // their retry section.
        keepWithADeclinedCard(host, id);
        Activity details = host.open(Screen.order(id));
        View retry = details.findViewById(R.id.retryPaymentSection);
        assertEquals(View.VISIBLE, retry.getVisibility());
        defaultCard("tok_visa_5556");
        retry.findViewById(R.id.positiveButton).performClick();
        host.settle();
        // A successful charge hides the retry section in place, without a new screen.
        assertEquals(View.GONE, retry.getVisibility());
        assertFalse(EliteBoxJobsTest.dashboard().hasErrors());
    }

    @Test public void boxHistoryListsTheBox() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        String shown = EliteBoxJobsTest.shown(host.open(Screen.eliteOrderHistory()));
        // The history row is expected to show the item count and the box label together.
        assertTrue(shown, shown.contains("3 items") && shown.contains(" Box"));
    }

    /** Reviews the delivered box keeping all three items, charged to a card that is declined; returns the screen in front. */
    static Activity keepWithADeclinedCard(AppHost host, String id) throws Exception {
        // The declined token becomes the default before the review opens, so keeping the items
        // charges it.
        defaultCard("tok_declined_0002");
        Activity review = host.open(Screen.eliteOrderReview(id));
        // With three rows every index is below 3, so each item's keep button is clicked.
        decide(review, 3);
        review.findViewById(R.id.submitButton).performClick();
        return host.settle();
    }

    /** Keeps the first items and returns the others, with the review's own buttons. */
    static void decide(Activity review, int kept) {
        // Both lists are in tree order, one button per item row, so index i in each refers to the
        // same item.
        List<View> keep = byId(review.getWindow().getDecorView(), R.id.keepRadioButton);
        List<View> giveBack = byId(review.getWindow().getDecorView(), R.id.returnRadioButton);
        // Loops over keep.size(). For kept=1 and three rows, i=0 clicks keep[0], and i=1 and i=2
        // click giveBack[1] and giveBack[2].
        for (int i = 0; i < keep.size(); i++) (i < kept ? keep : giveBack).get(i).performClick();
    }

    /**
     * Saves the token as a payment method, then makes the last method in the returned list, taken
     * as the one just saved, the default.
     */
    static void defaultCard(String token) throws Exception {
        // await waits for the repository callback, and .data is the saved list. Its unchecked cast
        // is why the class suppresses those warnings.
        List<PaymentMethod> cards = (List<PaymentMethod>) EliteJobsTest.await(cb -> EliteJobsTest.repos().getCheckoutRepository().savePaymentMethod(token, cb)).data;
        // An empty list here would throw IndexOutOfBoundsException.
        String last = cards.get(cards.size() - 1).getId();
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCheckoutRepository().setDefaultPaymentMethod(last, cb));
    }

    /**
     * Depth-first, parent before children, and the root itself counts. The result is an empty list
     * when no view has the id.
     */
    static List<View> byId(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(byId(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }
}
