/*
 * Drives checkout through the app's own screens under Robolectric, against the servers that
 * AppHost starts once for the class. The tests cover a purchase from sign-in to order, a rebuild
 * from saved state with the review sheet open, a phone-sized list scrolled until its address rows
 * are reused, and placing an order with no address. Set-up goes either through the screens or
 * through ShopCustomer calls such as register, addAddress and startSignedIn. Every check reads the
 * flattened screen text from AppHost.text. The class-wide tall qualifier keeps the whole list laid
 * out, and one test overrides it with a short screen.
 */
package com.evvania.android.ui.checkout.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.NoCredentialsDevice;
import com.evvania.android.R;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.cart.CartJobsTest;
import com.evvania.android.LandingActivity;
import com.evvania.android.widget.MaterialDropDownWidget;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

import org.junit.BeforeClass;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.tap;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so checkout's whole list is laid out; a device with no password manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp", shadows = NoCredentialsDevice.class)
public class CheckoutJobsTest {
    /**
     * Runs once before any test in the class, and StripeAtStandIn later reads the same servers'
     * url().
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Finds the TextInputLayout by id under root and sets the text of its inner EditText; any
     * other view type with that id fails the cast.
     */
    static void type(View root, int layout, String text) {
        ((TextInputLayout) root.findViewById(layout)).getEditText().setText(text);
    }

    /**
     * The whole purchase through the app's screens: a guest signs in from the Account tab, opens a
     * product from its link, adds a size to the bag, goes to checkout from the bag, adds a shipping
     * address (confirming it) and a card (tokenised by the Stripe stand-in), and places the order.
     */
    @Test
    public void customerSignsInBuysThroughBagAndCheckout() throws Exception {
        // The registered customer's email is typed into the sign-in form below, so the account
        // must exist before the screens run.
        ShopCustomer shopper = ShopCustomer.register();
        Field instance = AppManager.class.getDeclaredField("instance");   // a fresh process's AppManager (see ShopCustomer)
        instance.setAccessible(true);
        // Clearing the static field through reflection, with a null target, makes the next
        // initialize build a new AppManager and not reuse one from an earlier test.
        instance.set(null, null);
        AppManager.initialize(RuntimeEnvironment.getApplication());
        // A restored session is logged out so the Account tab opens the guest sign-in forms that
        // the next steps fill in.
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();
        AppHost host = new AppHost();
        host.start().findViewById(R.id.navAccount).performClick();
        // Both forms are looked up in the activity that settle returns, before either is used; the
        // login form's fields are filled only after the email step continues.
        View auth = host.settle().getWindow().getDecorView();
        View email = auth.findViewById(R.id.authVerifyEmailFormWidget), login = auth.findViewById(R.id.authLoginFormWidget);
        type(email, R.id.emailTextField, shopper.email);
        email.findViewById(R.id.continueWithEmailButton).performClick();
        host.settle();
        type(login, R.id.passwordTextField, ShopCustomer.PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        host.settle();
        // Sign-in is checked through CustomerManager and not through the screen.
        assertTrue(CustomerManager.getInstance().isLoggedIn());

        // The product link is sent as a VIEW intent aimed explicitly at LandingActivity, so the
        // app's entry activity resolves the link itself.
        Activity pdp = host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/nora-hipster"))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class));
        // Picks size L on the product page before adding to the bag.
        tap(host, pdp.getWindow().getDecorView(), "L");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();
        // After the add, the front view offers "View bag", and the positive button of the activity
        // then on top moves on to checkout.
        tap(host, host.frontView(), "View bag");
        host.top().findViewById(R.id.positiveButton).performClick();
        Activity checkout = host.settle();
        assertEquals(CheckoutSummaryActivity.class, checkout.getClass());
        View screen = checkout.getWindow().getDecorView();
        // The product's name, price and size must appear as consecutive lines of the flattened
        // text.
        assertTrue(AppHost.text(screen).contains("Nora Hipster\n$8.95\nL"));

        checkout.findViewById(R.id.addressContainer).performClick();
        host.settle();
        // The same expandable page later holds the card form, so the test reuses this reference
        // there.
        View page = checkout.findViewById(R.id.expandablePageLayout);
        type(page, R.id.firstNameTextField, "Eva");
        type(page, R.id.lastNameTextField, "Demo");
        ((TextView) page.findViewById(R.id.autoCompleteTextView)).setText("12 Main St");
        type(page, R.id.cityTextField, "Albany");
        ((MaterialDropDownWidget) page.findViewById(R.id.regionDropDownWidget)).setText("New York");
        type(page, R.id.postCodeTextField, "12207");
        type(page, R.id.phoneNumberTextField, "5185550100");
        page.findViewById(R.id.confirmAddressButton).performClick();
        host.settle();
        host.frontView().findViewById(R.id.submitButton).performClick();   // the address confirmation's "Use this address"
        host.settle();

        // Must run before the card is saved, so that Stripe's tokenising request reaches the local
        // server.
        StripeAtStandIn.install();
        tap(host, screen, "Add a credit card");
        type(page, R.id.nameTextField, "Eva Demo");
        CardInputWidget card = page.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        ((TextView) card.findViewById(R.id.postal_code_edit_text)).setText("12207");
        page.findViewById(R.id.saveButton).performClick();
        host.settle();
        // The summary rows must now show the confirmed address and the card's last four digits
        // with their expiry.
        assertTrue(AppHost.text(screen).contains("12 Main St, Albany, 12207"));
        assertTrue(AppHost.text(screen).contains("4242\nExpires 12/2030"));

        // The checkout's positive button opens the review sheet; nothing is ordered until that
        // sheet's own positive button is pressed.
        checkout.findViewById(R.id.positiveButton).performClick();
        host.settle();
        host.frontView().findViewById(R.id.positiveButton).performClick();   // the review sheet's confirm
        host.settle();
        String shown = AppHost.text(screen);
        // The screen text is passed as the failure message; (?s) lets the dots cross newlines, so
        // the match needs a line that holds only # and digits.
        assertTrue(shown, shown.contains("A confirmation email is on its way.") && shown.matches("(?s).*\n#\\d+\n.*"));
    }

    /** The review sheet open when the checkout is rebuilt from saved state, as after a rotation: no sheet is left whose confirm has no listener. */
    @Test
    public void reviewSheetRebuiltFromSavedStateCloses() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        customer.addAddress("9 Elm St", "Troy");
        // The card token is saved through the API, so checkout opens with both an address and a
        // payment method already set.
        customer.call("POST", "v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        AppHost host = customer.startSignedIn();
        CartJobsTest.addToBag(host, "AM2003", "S");
        Activity checkout = host.open(Screen.checkout());
        checkout.findViewById(R.id.positiveButton).performClick();
        host.settle();
        // The sheet is looked up by its tag, which is its class's simple name.
        String sheet = CheckoutSummaryReviewBottomSheet.class.getSimpleName();
        assertTrue(((FragmentActivity) checkout).getSupportFragmentManager().findFragmentByTag(sheet) != null);
        Bundle state = new Bundle();
        // Saves the checkout's state into the bundle as the system would before a configuration
        // change.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(checkout, state);
        // setup(state) creates, starts and resumes a new activity from the same intent and bundle,
        // so its fragment manager can restore the sheet.
        FragmentActivity rebuilt = (FragmentActivity) Robolectric.buildActivity(CheckoutSummaryActivity.class, checkout.getIntent()).setup(state).get();
        // Idling the main looper lets work posted during the restore run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment restored = rebuilt.getSupportFragmentManager().findFragmentByTag(sheet);
        // Passes if the sheet was not restored, or was restored but is no longer added.
        assertTrue(restored == null || !restored.isAdded());
    }

    /** On a phone's screen the rows scroll away and come back in reused views: each address row still names its section. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void savedAddressRowsKeepTheirSectionNamesAfterScrolling() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        customer.addAddress("9 Elm St", "Troy");
        AppHost host = customer.startSignedIn();
        CartJobsTest.addToBag(host, "AM2003", "S");
        RecyclerView list = host.open(Screen.checkout()).findViewById(R.id.inboxRecyclerView);
        // The rows scroll off screen here, so their views can be recycled for other positions.
        list.scrollBy(0, 3000);   // down to the totals
        host.settle();
        list.scrollToPosition(0);
        host.settle();
        String shown = AppHost.text(list);
        // Steps down 100 px at a time, up to 3000 px, stopping once both headers are on screen; if
        // they never show, the assertion below reports the last text seen.
        for (int dy = 0; dy < 3000 && !(shown.contains("Ship to") && shown.contains("Bill to")); dy += 100) {
            list.scrollBy(0, 100);    // back down to the addresses
            host.settle();
            shown = AppHost.text(list);
        }
        // Each header must sit directly above its own row's content, which a recycled view
        // carrying the wrong header would break.
        assertTrue(shown, shown.contains("Ship to\nAna Ruiz,") && shown.contains("Bill to\nSame as shipping address"));
    }

    @Test
    public void placingTheOrderWithoutAnAddressSaysWhatIsMissing() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        CartJobsTest.addToBag(host, "AM2003", "S");
        Activity checkout = host.open(Screen.checkout());
        // With no address on file, pressing the positive button must not place the order.
        checkout.findViewById(R.id.positiveButton).performClick();
        host.settle();
        String shown = AppHost.text(checkout.getWindow().getDecorView());
        // Expects the same string resource that CheckoutError maps transient code 100 to.
        assertTrue(shown, shown.contains(checkout.getString(R.string.checkout_error_no_shipping_address)));
    }
}
