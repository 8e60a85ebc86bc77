/*
 * Tests the Elite dashboard and the screens it leads to, against the servers that AppHost starts.
 * State is prepared through the app's repositories with EliteJobsTest's helpers, and screens are
 * then opened by deep link from Screen. The dashboard is driven by tapping views by their visible
 * text and confirming the bottom sheet in front. Results are checked on screen, and some checks
 * fetch the dashboard again from the repository. The helpers at the end are shared with other
 * Elite tests in this package.
 */
package com.evvania.android.ui.elite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.elite.dashboard.EliteDashboard;
import com.evvania.android.data.elite.quiz.EliteQuiz;
import com.evvania.android.data.elite.quiz.EliteStyleProfile;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.elite.box.EliteBoxFragment;
import com.evvania.android.ui.elite.box.EliteBoxViewModel;
import com.evvania.android.ui.elite.box.widget.EliteDashboardReturnsAndExchangesFAQBottomSheet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Elite dashboard and what it leads to: delivered, extend, skip, resume, review and pay, history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class EliteBoxJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void dashboardMarksTheBoxDelivered() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // Called after host.start(), so the new Elite member with a first box is signed into the
        // running app.
        EliteJobsTest.newCustomer(true);
        Activity box = host.open(Screen.eliteBox());
        assertTrue(shown(box).contains("Yay! Your box is on its way"));
        click(box.getWindow().getDecorView(), "I received my box");
        // The received-box action asks for confirmation in a bottom sheet before the dashboard
        // changes.
        confirm(host);
        assertTrue(shown(box), shown(box).contains("Your box was delivered!"));
    }

    @Test public void tryOnWindowExtendsOnceThenTheServersRefusalIsShown() throws Exception {
        AppHost host = new AppHost();
        host.start();
        delivered();
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Extend my try-on window");
        confirm(host);
        assertTrue(shown(box), shown(box).contains("Your Home Try-On was extended."));
        // The second extension calls the view model directly and not the button; the server
        // refuses it, and its message must reach the screen.
        model(box).extendTryOnWindow();
        host.settle();
        assertTrue(shown(box), shown(box).contains("The try-on window can no longer be extended."));
    }

    @Test public void nextBoxIsSkippedFromTheDashboard() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Skip my next box");
        confirm(host);
        assertFalse(shown(box), shown(box).contains("Skip my next box"));
        // Checked against a freshly fetched dashboard, not just the screen.
        assertTrue(dashboard().boxAlreadySkipped());
    }

    @Test public void pausedMembershipResumesFromTheDashboard() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        // The membership is paused through the repository, with reason "other", before the
        // dashboard is opened.
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().unsubscribeFromEliteMembership("other", cb));
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Resume membership");
        // Resuming needs no confirmation sheet, unlike the other dashboard actions.
        host.settle();
        assertFalse(dashboard().membershipPausedIndefinitely());
        assertFalse(shown(box), shown(box).contains("Resume membership"));
    }

    @Test public void listAndStyleProfileTabsOpenOnTheirPage() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        EliteQuiz quiz = EliteQuiz.build();
        // The answers are set on a locally built quiz, then saved as the customer's style profile.
        for (String[] answer : new String[][]{{"bra_size", "36"}, {"cup_size", "C"}, {"panty_size", "L"}, {"dress_size", "M"}}) {
            quiz.updateAnswer(answer[0], answer[1]);
        }
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().saveEliteStyleProfile(new EliteStyleProfile(quiz), cb));
        Activity style = host.open(Screen.eliteStyleProfile());
        // Each deep link must open its own page of the same pager: page 1 for the style profile
        // and page 2 for the list.
        assertEquals(1, ((ViewPager) style.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(shown(style), shown(style).contains("36"));
        Activity list = host.open(Screen.eliteList());
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The returns sheet open on the dashboard when the screen is rebuilt from saved state, as after a rotation. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void returnsSheetRebuiltFromSavedStateCloses() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // The review screen is opened for the delivered box's order id, and the review is
        // submitted before the dashboard is opened.
        Activity review = host.open(Screen.eliteOrderReview(delivered()));
        EliteOrderJobsTest.decide(review, 1);
        review.findViewById(R.id.submitButton).performClick();
        host.settle();
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), box.getString(R.string.learn_more));
        host.settle();
        // Confirms that the returns sheet is in front before the state is saved.
        assertTrue(AppHost.text(host.frontView()).contains("Ship the items back by"));
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(box, state);
        // Rebuilds the same activity class from its intent and saved bundle, then idles the looper
        // so any work posted during the restore runs.
        FragmentActivity rebuilt = (FragmentActivity) Robolectric.buildActivity(box.getClass(), box.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Stricter than the checkout's rebuild test: the sheet must not be found at all.
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag(EliteDashboardReturnsAndExchangesFAQBottomSheet.class.getSimpleName()));
    }

    /** A new member with these sizes (name, value, ...) and a card subscribes, her box going to an address in that country. */
    private static void subscribe(String country, String... given) throws Exception {
        EliteJobsTest.newCustomer(false);
        Map<String, String> sizes = new HashMap<>();
        // Pairs are read two at a time, so an odd count throws; for example, ("bra_size", "30",
        // "cup_size", "A") gives {bra_size=30, cup_size=A}, and a repeated name keeps its last
        // value.
        for (int i = 0; i < given.length; i += 2) sizes.put(given[i], given[i + 1]);
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().updateSizes(sizes, cb));
        Address a = new Address();
        a.firstname = "Eli";
        a.lastname = "Te";
        a.street1 = "1 Main St";
        // Any country other than "US" gets the second city and postcode.
        a.city = "US".equals(country) ? "Austin" : "Toronto";
        a.postcode = "US".equals(country) ? "78701" : "M5V 2T6";
        a.setCountryId(country);
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().createAddress(a, cb));
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCheckoutRepository().savePaymentMethod("tok_visa_4242", cb));
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().subscribeToEliteMembership(cb));
    }

    @Test public void aBoxShortOfProductsInHerSizesSaysSoWithNoButton() throws Exception {
        AppHost host = new AppHost();
        host.start();
        subscribe("US", "bra_size", "30", "cup_size", "A");   // the box's bra is not cut in 30A
        Activity box = host.open(Screen.eliteBox());
        assertTrue(shown(box), shown(box).contains("We need a little more time to pick the right products for you."));
        // The message alone is shown, with the error button hidden.
        assertEquals(View.GONE, box.findViewById(R.id.errorButton).getVisibility());
    }

    @Test public void aBoxThatCannotShipOffersSupportByEmail() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // No sizes are given, so only the Canadian address sets this member apart.
        subscribe("CA");
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Contact support");
        // The started intent carries the mail intent in its EXTRA_INTENT extra, the way a chooser
        // does.
        Intent mail = shadowOf(box).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:help.elite@shop.example"));
    }

    static EliteDashboard dashboard() throws Exception {
        // Fetches the dashboard from the server each time, so it reflects actions just taken on
        // screen.
        return (EliteDashboard) EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().getEliteDashboard(cb)).data;
    }

    /** An Elite member whose first box was delivered; returns the box's order id. */
    static String delivered() throws Exception {
        EliteJobsTest.newCustomer(true);
        // The box's order id comes from the new member's dashboard and is then marked delivered
        // through the order repository.
        String id = dashboard().boxOrderId();
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getOrderRepository().markEliteBoxAsDelivered(id, cb));
        return id;
    }

    static EliteBoxViewModel model(Activity box) {
        // Takes the first EliteBoxFragment among the activity's top-level fragments; get() throws
        // if there is none.
        Fragment fragment = ((FragmentActivity) box).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EliteBoxFragment).findFirst().get();
        // A provider owned by the fragment returns the model stored for that owner, and creates
        // one if none exists.
        return new ViewModelProvider(fragment).get(EliteBoxViewModel.class);
    }

    static String shown(Activity activity) {
        return AppHost.text(activity.getWindow().getDecorView());
    }

    /** Confirms the bottom sheet in front. */
    static void confirm(AppHost host) throws Exception {
        // Settling first lets the sheet appear, so the front view's submitButton can be found.
        host.settle();
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
    }

    /** Taps the view showing this text (or its clickable parent), as a finger would. */
    public static void click(View root, String text) {
        View hit = find(root, text);
        if (hit == null) throw new AssertionError("no view shows " + text);
        while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
    }

    private static View find(View view, String text) {
        // Any view that is not VISIBLE (INVISIBLE or GONE) is skipped together with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches the exact trimmed text, so a label with extra words does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, in child order: the first match wins.
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
