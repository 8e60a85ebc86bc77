/*
 * Checks the SMS marketing preferences sheet opened by the notificationsSettingsMarketingSMS
 * screen, for a newly registered, signed-in customer with a saved address. Choosing to opt in and
 * submitting stores a frequency on the server and lands on ShopActivity. Cancelling the dialog
 * after a choice also lands on a new ShopActivity. openTheSheet does the setup and asserts the
 * sheet's frequency text is showing before either test acts.
 */
package com.evvania.android.ui.checkout.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.cart.CartJobsTest;
import com.evvania.android.ui.product.ProductScreens;
import com.evvania.android.ui.shop.ShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class CheckoutSmsPreferencesBottomSheetTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    private static AppHost openTheSheet() throws Exception {
        // The customer is created on the server and the app is started already signed in as that
        // customer.
        AppHost host = ShopCustomer.register().startSignedIn();
        Address home = new Address();   // the shop texts the phone number of an address
        home.firstname = "Eva";
        home.lastname = "Demo";
        home.street1 = "12 Main St";
        home.city = "Albany";
        home.postcode = "12207";
        home.telephone = "5185550100";
        home.setCountryId("US");
        // The address is created through the repositories before the screen opens, and settle
        // waits for the call to finish.
        CartJobsTest.repositories().getCustomerRepository().createAddress(home, r -> { });
        host.settle();
        host.open(Screen.notificationsSettingsMarketingSMS());
        // Finding the frequency text in the front view confirms the sheet is showing.
        assertTrue(AppHost.text(host.frontView()).contains("A few times a month"));
        return host;
    }

    @Test
    public void optInSavesTheChosenFrequencyAndGoesBackToTheShop() throws Exception {
        AppHost host = openTheSheet();
        ProductScreens.tap(host, host.frontView(), "Keep me in the loop!");
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
        assertEquals(ShopActivity.class, host.top().getClass());
        // A one-element array lets the callback lambda store its result, because a lambda can only
        // capture effectively final locals.
        Object[] prefs = {null};
        CartJobsTest.repositories().getCustomerRepository().getNotificationPreferences(r -> prefs[0] = r.data);
        host.settle();
        // The preferences are serialised with Gson and searched for the Monthly option with value
        // 2 marked as selected. The failure message is the object's string form.
        assertTrue(String.valueOf(prefs[0]), new com.google.gson.Gson().toJson(prefs[0]).contains("\"value\":2,\"label\":\"Monthly\",\"description\":\"\",\"selected\":true"));
    }

    @Test
    public void aSheetDismissedWithAChoiceStillGoesBackToTheShop() throws Exception {
        AppHost host = openTheSheet();
        Activity shop = host.top();
        ProductScreens.tap(host, host.frontView(), "Keep me in the loop!");
        ((DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag(CheckoutSmsPreferencesBottomSheet.class.getSimpleName())).getDialog().cancel();
        // The fragment is found by a tag equal to its class's simple name, and its dialog is
        // cancelled instead of submitted; settle lets the cancel handling run.
        host.settle();
        // Landing opens the shop anew.
        assertEquals(ShopActivity.class, host.top().getClass());
        // Compared with the activity captured before the tap: the class is the same but the
        // instance is different.
        assertNotSame(shop, host.top());
    }
}
