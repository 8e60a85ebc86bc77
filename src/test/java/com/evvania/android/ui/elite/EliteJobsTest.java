package com.evvania.android.ui.elite;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.elite.products.ReviewedStarProductsResponse;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.elite.checkout.EliteCheckoutActivity;
import com.evvania.android.ui.elite.quiz.EliteQuizActivity;
import com.evvania.android.ui.elite.quiz.EliteQuizViewModel;
import com.evvania.android.ui.elite.quiz.QuizSection;
import com.evvania.android.ui.elite.starproducts.EliteStarProductsActivity;
import com.evvania.android.ui.elite.starproducts.widget.EliteProductsAdapter;
import com.evvania.android.util.EvvaNia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Elite enrolment: onboarding page, style quiz, star products, enrolment checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class EliteJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void onboardingShowsTheElitePageFromTheCms() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.eliteMembershipOnboarding());
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Your monthly Elite box") && shown.contains("Ava Balconette Bra"));
    }

    @Test public void quizAsksForSizesThenSavesTheProfileAndGoesToStarProducts() throws Exception {
        AppHost host = new AppHost();
        host.start();
        newCustomer(false);
        Activity quiz = host.open(Screen.eliteQuiz());
        EliteQuizViewModel model = new ViewModelProvider((FragmentActivity) quiz).get(EliteQuizViewModel.class);
        quiz.findViewById(R.id.submitButton).performClick();
        assertEquals(QuizSection.SIZES, model.getSectionRequiringAnswer().getValue());
        model.onQuestionAnswered("bra_size", "34");
        model.onQuestionAnswered("cup_size", "B");
        model.onQuestionAnswered("panty_size", "M");
        model.onQuestionAnswered("dress_size", "S");
        quiz.findViewById(R.id.submitButton).performClick();
        assertEquals(QuizSection.BRA_PADDING, model.getSectionRequiringAnswer().getValue());
        model.onQuestionAnswered("padding", "unlined");
        model.onQuestionAnswered("panty-coverage", "brief");
        quiz.findViewById(R.id.submitButton).performClick();
        assertEquals(EliteStarProductsActivity.class, host.settle().getClass());
        assertEquals("34", ((com.evvania.android.data.elite.quiz.EliteStyleProfile) await(cb -> repos().getCustomerRepository().getEliteStyleProfile(cb)).data).getSizes().get("bra_size"));
    }

    @Test public void starProductLikedIsSavedAndContinueOpensCheckout() throws Exception {
        AppHost host = new AppHost();
        host.start();
        newCustomer(false);
        Activity stars = host.open(Screen.eliteStarProducts());
        RecyclerView cards = stars.findViewById(R.id.cardStackView);
        String first = ((EliteProductsAdapter) cards.getAdapter()).getProduct(0).getAmid();
        assertTrue(cards.getChildCount() > 0);
        stars.findViewById(R.id.likeButton).performClick();
        host.settle();
        stars.findViewById(R.id.continueButton).performClick();
        assertEquals(EliteCheckoutActivity.class, host.settle().getClass());
        ReviewedStarProductsResponse saved = (ReviewedStarProductsResponse) await(cb -> repos().getCustomerRepository().getEliteReviewedStarProducts(cb)).data;
        assertEquals(first, saved.starProducts().get(0).getAmid());
    }

    @Test public void checkoutEnrolsWithAddressAndCardElseSaysWhatIsMissing() throws Exception {
        AppHost host = new AppHost();
        host.start();
        newCustomer(false);
        Activity checkout = host.open(Screen.eliteCheckout());
        checkout.findViewById(R.id.submitButton).performClick();
        host.settle();
        String shown = AppHost.text(checkout.getWindow().getDecorView());
        assertTrue(shown, shown.contains(checkout.getString(R.string.checkout_error_no_shipping_address)));
        assertFalse(CustomerManager.getInstance().isElite());

        addAddressAndCard("tok_visa_4242");
        checkout = host.open(Screen.eliteCheckout());
        shown = AppHost.text(checkout.getWindow().getDecorView());
        assertTrue(shown, shown.contains("**** 4242") && shown.contains("$20.00"));
        checkout.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(CustomerManager.getInstance().isElite());
        assertTrue(checkout.isFinishing());
    }

    // ---------------------------------------------------------------- set-up through the app's repositories

    /** The repositories of this test's application graph (AppManager keeps the first application's). */
    public static RepositoryFactory repos() {
        try {
            AppManager manager = new AppManager(RuntimeEnvironment.getApplication());
            ((EvvaNia) RuntimeEnvironment.getApplication()).getAppComponent().inject(manager);
            Field field = AppManager.class.getDeclaredField("repositoryFactory");
            field.setAccessible(true);
            return (RepositoryFactory) field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static NetworkResource<?> await(Consumer<NetworkCallback> call) throws Exception {
        NetworkResource<?>[] out = {null};
        call.accept((NetworkCallback) r -> out[0] = r);
        long deadline = System.currentTimeMillis() + 10_000;
        while (out[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (out[0] == null) throw new AssertionError("no answer");
        return out[0];
    }

    /** A new customer signed in (the app's sign-up), an Elite member with its first box when asked. */
    public static void newCustomer(boolean elite) throws Exception {
        String email = "elite" + System.nanoTime() + "@evvania.test";
        await(cb -> repos().getCustomerRepository().signup(email, "secret123", cb));
        if (!elite) return;
        addAddressAndCard("tok_visa_4242");
        await(cb -> repos().getCustomerRepository().subscribeToEliteMembership(cb));
    }

    static void addAddressAndCard(String cardToken) throws Exception {
        Address a = new Address();
        a.firstname = "Eli";
        a.lastname = "Te";
        a.street1 = "1 Main St";
        a.city = "Austin";
        a.postcode = "78701";
        await(cb -> repos().getCustomerRepository().createAddress(a, cb));
        await(cb -> repos().getCheckoutRepository().savePaymentMethod(cardToken, cb));
    }
}
