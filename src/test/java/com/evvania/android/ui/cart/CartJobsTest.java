/*
 * Robolectric tests of the bag on a tall screen. Items go in through the app's own catalog and
 * cart repositories, reached by reflection, before the cart screen is opened. The tests find rows
 * by the text of their name views and act on buttons inside those rows, then read the shown text
 * for offers, gifts and coupons. addToBag and repositories are public static so the upsell test
 * reuses them.
 */
package com.evvania.android.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.account.ShopCustomer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** A tall screen, so the bag's whole list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp")
public class CartJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Reads AppManager's private repositoryFactory field by reflection, so tests use the same
     * repositories the screens use.
     */
    public static RepositoryFactory repositories() throws Exception {
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        return (RepositoryFactory) field.get(AppManager.getInstance());
    }

    /** Puts one of a product in the bag through the app's catalog and cart repositories. */
    public static void addToBag(AppHost host, String amid, String size) throws Exception {
        // A one-element array lets the callback lambda store the product it receives.
        Product[] product = {null};
        repositories().getCatalogRepository().getProductDetailsWithAmid(amid, r -> product[0] = r.data);
        // Settling lets the catalog callback fill product[0] before it is read. Otherwise the next
        // line would meet null.
        host.settle();
        ProductOption option = product[0].getOptions().get(0);
        // Only the first option gets the size. The whole options list is then sent with the add
        // request.
        option.selectedOptionCode = size;
        // The add's result is ignored. The settle after it lets the request finish before the
        // caller opens the bag.
        repositories().getCartRepository().addProductToCart(amid, product[0].getOptions(), false, r -> { });
        host.settle();
    }

    /** The bag's item rows (name views) showing the name. */
    static int rows(View v, String name) {
        // Counts this view if it is a shown name view with exactly that text, then adds the counts
        // of all children, depth first. Hidden views do not count, so off-screen or collapsed rows
        // are left out.
        int n = v.getId() == R.id.nameTextView && v.isShown() && name.equals(((TextView) v).getText().toString()) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += rows(((ViewGroup) v).getChildAt(i), name);
        return n;
    }

    static View rowOf(View v, String name) {
        // A swipable view holding exactly one matching name is taken as the item, and its parent
        // is returned as the row. That parent is where the delete button and gift switch are
        // found.
        if (v.getId() == R.id.swipableView && rows(v, name) == 1) return (View) v.getParent();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = rowOf(((ViewGroup) v).getChildAt(i), name);
                if (hit != null) return hit;
            }
        }
        // Returns the first match in depth-first order, or null if no row matches.
        return null;
    }

    @Test
    public void bagShowsItsItemAndRemovesIt() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        addToBag(host, "AM1003", "36D");
        Activity bag = host.open(Screen.cart());
        assertEquals(1, rows(bag.getWindow().getDecorView(), "Ava Balconette Bra"));

        // The delete button is looked up inside the matched row, so it belongs to that item and
        // not to another row.
        rowOf(bag.getWindow().getDecorView(), "Ava Balconette Bra").findViewById(R.id.deleteButton).performClick();
        host.settle();
        assertEquals(0, rows(bag.getWindow().getDecorView(), "Ava Balconette Bra"));
    }

    @Test
    public void anOffersGroupHoldsTheItemsItCountsAndShowsTheSaving() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        // Three products in two bra sizes. The expected messages depend on the offer grouping the
        // dearer two.
        addToBag(host, "AM1001", "34B");
        addToBag(host, "AM1002", "34B");
        addToBag(host, "AM1003", "36D");
        String shown = AppHost.text(host.open(Screen.cart()).getWindow().getDecorView());
        // 20% off 2 bras: the dearer two make the group, the third one is short of another.
        assertTrue(shown, shown.contains("Congrats! You saved $15.98 with this offer") && shown.contains("Add 1 more item to unlock this offer"));
    }

    @Test
    public void theGiftOfAReachedOfferIsARowWhoseSwitchOptsOutAndBackIn() throws Exception {
        ShopCustomer shopper = ShopCustomer.register();
        AppHost host = shopper.startSignedIn();
        addToBag(host, "AM4001", "M");
        addToBag(host, "AM1001", "34B");
        View bag = host.open(Screen.cart()).getWindow().getDecorView();
        // The gift added by reaching the offer shows as its own row named after the product.
        assertEquals(1, rows(bag, "Zoe Thong"));
        CompoundButton gift = rowOf(bag, "Zoe Thong").findViewById(R.id.giftWithPurchaseSwitch);
        assertEquals("Applied", gift.getText().toString());

        gift.performClick();
        host.settle();
        // The server's cart no longer holds the gift's entry after opting out.
        assertFalse(shopper.call("GET", "v8/carts", null).contains("gift-AM2003"));
        // Opted out, the gift row shows a different name, so the row is looked up again by that
        // name.
        gift = rowOf(bag, "Free Zoe Thong over $75").findViewById(R.id.giftWithPurchaseSwitch);
        assertEquals("Opted Out", gift.getText().toString());
        gift.performClick();
        host.settle();
        assertTrue(shopper.call("GET", "v8/carts", null).contains("gift-AM2003"));
        // Opting back in restores the gift entry and its row.
        assertEquals(1, rows(bag, "Zoe Thong"));
    }

    @Test
    public void couponTheServerRefusesShowsItsMessageAndAKnownOneApplies() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        addToBag(host, "AM2001", "M");
        Activity bag = host.open(Screen.cart());
        // Expanding the header makes the coupon field and apply button available.
        bag.findViewById(R.id.expandHeaderView).performClick();
        EditText code = bag.findViewById(R.id.couponCodeEditText);

        code.setText("BOGUS");
        bag.findViewById(R.id.applyButton).performClick();
        host.settle();
        assertTrue(AppHost.text(host.frontView()).contains("The coupon code BOGUS is not valid."));

        // Tapping the dialog's positive button dismisses the error before the next code is tried.
        host.frontView().findViewById(android.R.id.button1).performClick();
        // Typed in lower case and expected in upper case, so the applied code is shown
        // upper-cased.
        code.setText("welcome10");
        bag.findViewById(R.id.applyButton).performClick();
        host.settle();
        String shown = AppHost.text(bag.getWindow().getDecorView());
        // The coupon's group holds the panty: $9.95 less its 10%.
        assertTrue(shown, shown.contains("WELCOME10") && shown.contains("Congrats! You saved $0.99 with this offer") && shown.contains("$8.96"));
        // Collapses the header again after the checks.
        bag.findViewById(R.id.expandHeaderView).performClick();
    }
}
