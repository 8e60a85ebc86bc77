/*
 * Tests the profile data screens, each on a new ShopCustomer account started signed in. The
 * birthday and sizes sheets are filled through their drop-downs and saved, the manage-data screen
 * leads to account deletion, and deletion closes the account on the server. Results are checked in
 * the customer manager's values, in the shown text, or by a direct sign-in attempt against the
 * server.
 */
package com.evvania.android.ui.account.profile;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;


import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.placement.Placement;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.account.profile.birthday.AccountBirthdayBottomSheet;
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet;
import com.evvania.android.ui.account.profile.data.delete.AccountDeleteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;

import static com.evvania.android.ui.account.Views.choose;
import static com.evvania.android.ui.account.Views.find;
import static com.evvania.android.ui.account.Views.sheet;
import static com.evvania.android.ui.account.Views.shown;
import static com.evvania.android.ui.account.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Birthday, my sizes, manage my data and deleting the account, each on a new account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountDataJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void birthdayIsSavedFromTheProfile() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        host.open(Screen.accountProfile()).findViewById(R.id.birthdayButton).performClick();
        host.settle();
        View sheet = sheet(host, AccountBirthdayBottomSheet.class);
        // Day, month and year are picked by label. The saved value is year-month-day, so 12, May
        // and 1990 become 1990-05-12.
        pick(sheet, R.id.dayDropDownWidget, "12");
        pick(sheet, R.id.monthDropDownWidget, "May");
        pick(sheet, R.id.yearDropDownWidget, "1990");
        sheet.findViewById(R.id.saveBirthdayButton).performClick();
        host.settle();
        assertEquals("1990-05-12", CustomerManager.getInstance().getBirthday());
        assertTrue(shown(host).contains("Your birthday was successfully saved."));
    }

    /** Opens a drop-down with a tap and taps the entry in its list, as a finger does: only on a field that shows. */
    private static void pick(View sheet, int dropDown, String label) throws Exception {
        AutoCompleteTextView field = sheet.findViewById(dropDown).findViewById(R.id.autoCompleteTextView);
        // A zero width means the sheet never laid the field out, where a finger could not reach
        // it; the failure names the label.
        assertTrue(label + ": its field measures 0 px", field.getWidth() > 0);
        // The click opens the drop-down's list popup.
        field.performClick();
        // The popup is AutoCompleteTextView's private mPopup field, read by reflection so that an
        // item can be clicked by position.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        int i = 0;
        while (!label.equals(field.getAdapter().getItem(i))) i++;
        // performItemClick reports whether the item was clicked; false fails the pick.
        assertTrue(((ListPopupWindow) popup.get(field)).performItemClick(i));
    }

    @Test public void sizesSheetSavesTheChosenSize() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        // Sizes are set on the server first, so the sheet shows a bra size of 34 to be changed to
        // 32.
        customer.call("POST", "v7/customers/sizes", "{\"bra_size\":\"34\",\"cup_size\":\"B\",\"panty_size\":\"M\",\"dress_size\":\"S\"}");
        AppHost host = customer.startSignedIn();
        host.open(Screen.editSizes());
        View sheet = sheet(host, CustomerSizesBottomSheet.class);
        choose(find(sheet, "34"), "32");
        sheet.findViewById(R.id.updateSizeButton).performClick();
        host.settle();
        // The check reads the bra_size entry of the customer manager's sizes after saving.
        assertEquals("32", CustomerManager.getInstance().getSizes().get("bra_size"));
    }

    @Test public void manageDataLeadsToDeleteAccount() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        host.open(Screen.accountProfile()).findViewById(R.id.manageDataButton).performClick();
        Activity manage = host.settle();
        String shown = AppHost.text(manage.getWindow().getDecorView());
        // The manage-data screen must mention both the terms and the privacy policy.
        assertTrue(shown, shown.contains("Terms") && shown.contains("Privacy"));
        tap(manage.getWindow().getDecorView(), "Delete Account");
        assertEquals(AccountDeleteActivity.class, host.settle().getClass());
    }

    @Test public void deleteAccountClosesItAndSignsOut() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = customer.startSignedIn();
        Activity delete = host.open(Screen.accountDelete());
        delete.findViewById(R.id.button).performClick();
        host.settle();
        assertTrue(AppHost.text(delete.getWindow().getDecorView()).contains("Your request has been sent"));
        // Between the two clicks, a direct sign-in must be refused with an IOException whose
        // message carries account_disabled.
        try {
            ShopCustomer.signIn(customer.email, ShopCustomer.PASSWORD);
            fail("a closed account signed in");
        } catch (IOException refused) {
            assertTrue(refused.getMessage().contains("account_disabled"));
        }
        // A second click on the same button id, now on the confirmation, must leave the customer
        // manager signed out.
        delete.findViewById(R.id.button).performClick();
        host.settle();
        assertFalse(CustomerManager.getInstance().isLoggedIn());
    }

    @Test public void sizesAreNotSavedWhileOneIsMissing() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        host.open(Screen.editSizes());
        View sheet = sheet(host, CustomerSizesBottomSheet.class);
        // No sizes were set, so saving shows a prompt in the sheet instead.
        sheet.findViewById(R.id.updateSizeButton).performClick();
        host.settle();
        assertTrue(AppHost.text(sheet).contains("Please select size"));
    }
}
