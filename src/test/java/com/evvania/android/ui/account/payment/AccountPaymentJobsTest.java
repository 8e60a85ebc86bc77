/*
 * Tests the payment screens on accounts registered through ShopCustomer. Cards are posted straight
 * to the server's payment endpoint before the app starts signed in. The list test taps a card to
 * make it the default and deletes one, checking both the server's JSON and the shown text. The
 * form tests drive the card input widget and check saving, the card-number error and the required
 * name.
 */
package com.evvania.android.ui.account.payment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.account.payment.add.AccountPaymentAddActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.account.Views.shown;
import static com.evvania.android.ui.account.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Payment methods: the cards from the server, a new default, deleting one; the card form's rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountPaymentJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void paymentMethodsListTheCardsAndChangeTheDefault() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        customer.call("POST", "v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        customer.call("POST", "v8/payment_methods", "{\"token\":\"tok_mastercard_5555\"}");
        AppHost host = customer.startSignedIn();
        Activity list = host.open(Screen.paymentList());
        // Only each card's last four digits are looked for in the shown text.
        assertTrue(shown(host), shown(host).contains("4242") && shown(host).contains("5555"));
        // Tapping the row ending 5555 makes that card the default.
        tap(list.getWindow().getDecorView(), "5555");
        host.settle();
        // The regex's (?s) lets .* span line breaks. The fragment ties "is_default":true to the
        // card ending 5555 in the server's JSON.
        assertTrue(customer.call("GET", "v8/payment_methods", null).matches("(?s).*5555\",\"type\":\"card\",\"brand\":\"MasterCard\",\"is_default\":true.*"));

        // Delete asks for confirmation in a front view. After Yes, the card ending 4242 must be
        // gone from both the server and the screen.
        list.findViewById(R.id.deleteButton).performClick();
        host.settle();
        tap(host.frontView(), "Yes");
        host.settle();
        assertFalse(customer.call("GET", "v8/payment_methods", null).contains("4242"));
        assertFalse(shown(host).contains("4242"));
    }

    @Test public void cardIsAddedFromTheCardForm() throws Exception {
        // The checkout tests' host setting that sends Stripe's own requests to its stand-in.
        Method install = Class.forName("com.evvania.android.ui.checkout.summary.StripeAtStandIn").getDeclaredMethod("install");
        // install is not public, so access is opened first; it is then invoked as a static method
        // with a null target.
        install.setAccessible(true);
        install.invoke(null);
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = customer.startSignedIn();
        Activity add = host.open(Screen.paymentAdd());
        ((TextInputLayout) add.findViewById(R.id.nameTextField)).getEditText().setText("Ana Ruiz");
        // Every card field is set in code. The postal code is reached through the widget's inner
        // edit text id.
        CardInputWidget card = add.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        ((TextView) card.findViewById(R.id.postal_code_edit_text)).setText("12207");
        // Saving must both add the card on the server and finish the form.
        add.findViewById(R.id.saveButton).performClick();
        host.settle();
        assertTrue(customer.call("GET", "v8/payment_methods", null).contains("4242"));
        assertTrue(add.isFinishing());
    }

    @Test public void cardNumberErrorGoesOnceTheNumberIsCorrected() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        Activity add = host.open(Screen.paymentAdd());
        CardInputWidget card = add.findViewById(R.id.cardInputWidget);
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        ((TextView) card.findViewById(R.id.postal_code_edit_text)).setText("12207");
        card.setCardNumber("4242424242424241");   // a typo: the last digit
        // The error appears as soon as the bad number is set, with no save click. Setting the
        // right number hides it again.
        TextView error = add.findViewById(R.id.cardErrorTextView);
        assertEquals(add.getString(R.string.invalid_card_number), error.getText().toString());
        card.setCardNumber("4242424242424242");
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test public void addCardOpensFromTheListAndNeedsTheName() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        Activity list = host.open(Screen.paymentList());
        tap(list.getWindow().getDecorView(), "Add credit card");
        Activity add = host.settle();
        assertEquals(AccountPaymentAddActivity.class, add.getClass());
        // Saving with the name empty sets the name field's error at once, with no settle.
        add.findViewById(R.id.saveButton).performClick();
        assertTrue(((TextInputLayout) add.findViewById(R.id.nameTextField)).getError() != null);
    }
}
