/*
 * Walks the address book screens as a user would, with a fresh account per test from
 * ShopCustomer.register so addresses never carry over. Each test starts the app signed in and
 * opens a Screen through AppHost. It then fills fields and taps through the Views helpers, calling
 * settle after each action so the next screen or dialog is in front. Results are checked on the
 * server through the customer's own session, not the app's.
 */
package com.evvania.android.ui.account.address;

import android.app.Activity;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.account.address.add.AccountAddressAddActivity;
import com.evvania.android.ui.account.address.edit.AccountAddressEditActivity;
import com.evvania.android.ui.account.address.list.AccountAddressListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.account.Views.tap;
import static com.evvania.android.ui.account.Views.choose;
import static com.evvania.android.ui.account.Views.shown;
import static com.evvania.android.ui.account.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address book: the list from the server, adding, editing and deleting an address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountAddressJobsTest {
    /**
     * Starts the servers once for the class; both ShopCustomer and the app talk to them.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    private static String addresses(ShopCustomer customer) throws Exception {
        // Returns the raw JSON of the list, so the checks below are substring matches on it.
        return customer.call("GET", "v8/customers/addresses", null);
    }

    @Test public void addressBookListsTheAddressesAndOpensAdd() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        // The address is added on the server before the app starts, so the list can only show it
        // if it loads from the server.
        customer.addAddress("12 Orchard Street", "New York");
        AppHost host = customer.startSignedIn();
        Activity list = host.open(Screen.addressList());
        assertEquals(AccountAddressListActivity.class, list.getClass());
        assertTrue(shown(host), shown(host).contains("12 Orchard Street"));
        tap(list.getWindow().getDecorView(), "Add address");
        assertEquals(AccountAddressAddActivity.class, host.settle().getClass());
    }

    @Test public void addressIsAddedFromTheForm() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = customer.startSignedIn();
        Activity add = host.open(Screen.addressAdd());
        // Each id names a TextInputLayout, and Views.type writes into its edit text.
        type(add, R.id.firstNameTextField, "Ana");
        type(add, R.id.lastNameTextField, "Ruiz");
        type(add, R.id.autocompleteAddressWidget, "77 Birch Lane");
        type(add, R.id.cityTextField, "Albany");
        type(add, R.id.postCodeTextField, "12207");
        type(add, R.id.phoneNumberTextField, "5185550100");
        // The region is picked from the drop-down's own list through its item click listener, as a
        // tap would.
        choose(add.findViewById(R.id.regionDropDownWidget), "New York");
        add.findViewById(R.id.saveButton).performClick();
        host.settle();
        // A finishing form means the save went through; the shown text explains a failure.
        assertTrue(shown(host), add.isFinishing());
        assertTrue(addresses(customer).contains("77 Birch Lane"));
        // Opened to edit, the form shows the state it was saved with.
        Activity list = host.open(Screen.addressList());
        tap(list.getWindow().getDecorView(), "77 Birch Lane");
        // Reads the region drop-down of the edit form that was opened from the list.
        assertTrue(AppHost.text(host.settle().findViewById(R.id.regionDropDownWidget)).contains("New York"));
    }

    @Test public void addressIsEditedThenDeleted() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        customer.addAddress("5 Elm Road", "Buffalo");
        AppHost host = customer.startSignedIn();
        Activity list = host.open(Screen.addressList());
        tap(list.getWindow().getDecorView(), "5 Elm Road");
        // Tapping a row opens the edit form for that address.
        Activity edit = host.settle();
        assertEquals(AccountAddressEditActivity.class, edit.getClass());
        type(edit, R.id.cityTextField, "Rochester");
        edit.findViewById(R.id.saveButton).performClick();
        host.settle();
        assertTrue(addresses(customer).contains("Rochester"));

        // Moved to a country without regions, the address keeps no state.
        tap(list.getWindow().getDecorView(), "5 Elm Road");
        edit = host.settle();
        // Choosing Australia here drives the region check at the end of this step.
        choose(edit.findViewById(R.id.countryDropDownWidget), "Australia");
        type(edit, R.id.cityTextField, "Sydney");
        type(edit, R.id.postCodeTextField, "2000");
        edit.findViewById(R.id.saveButton).performClick();
        host.settle();
        // The expected text has an empty region_id immediately before country_id AU, so it depends
        // on the order in which the server writes the fields.
        assertTrue(addresses(customer), addresses(customer).contains("\"region_id\":\"\",\"country_id\":\"AU\""));

        // The same list view is tapped again after each save closed the edit form.
        tap(list.getWindow().getDecorView(), "5 Elm Road");
        edit = host.settle();
        // Delete asks first: the confirmation is the front view, and it must be tapped before the
        // server loses the address.
        edit.findViewById(R.id.deleteButton).performClick();
        host.settle();
        tap(host.frontView(), "Yes, Delete address");
        host.settle();
        assertFalse(addresses(customer).contains("5 Elm Road"));
    }

    @Test public void formStopsOnMissingFields() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        Activity add = host.open(Screen.addressAdd());
        // Saving an empty form must keep it open and show the required-field message.
        add.findViewById(R.id.saveButton).performClick();
        host.settle();
        assertFalse(add.isFinishing());
        assertTrue(shown(host).contains("This field is required"));
    }
}
