/*
 * Robolectric tests for the order screens, covering history, details, copying the number,
 * cancelling, the server's refusals, package and return tracking, reorder, buy it again and adding
 * items to an order. Most tests register a fresh ShopCustomer and place an order through it before
 * starting the app signed in, so the order exists on the server before any screen loads. Some
 * tests push an order to Shipped with orderReaches. Screens open through Screen deep links and
 * bottom sheets are found with Views.sheet. Server-side results are checked by fetching v8/orders
 * through customer.call and matching the raw response text.
 */
package com.evvania.android.ui.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.cart.PantyRecommendation;
import com.evvania.android.data.cart.RecommendationsAPIResponse;
import com.evvania.android.data.placement.Placement;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.order.buyagain.BuyAgainActivity;
import com.evvania.android.ui.order.details.OrderDetailsActivity;
import com.evvania.android.ui.order.details.widget.CancelOrderBottomSheet;
import com.evvania.android.ui.order.reorder.ReorderActivity;
import com.evvania.android.ui.product.quick.ProductQuickViewBottomSheet;
import com.evvania.android.ui.order.tracking.TrackOrderActivity;
import com.evvania.android.deeplink.WebViewActivity;
import android.webkit.WebView;
import com.evvania.android.ui.order.update.OrderUpdateBottomSheet;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.account.Views.sheet;
import static com.evvania.android.ui.account.Views.shown;
import static com.evvania.android.ui.account.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders: history, details and cancelling, reorder, buy it again, adding items to a new order. A
 * tall screen, so the order's header and its shipment are laid out together.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp")
public class OrderJobsTest {
    /**
     * Runs once for the class, before any test builds its own AppHost.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /** What the checkout does when it places an order: it keeps the bag's recommendations for the order. */
    @SuppressWarnings("unchecked")
    private static void keepPostPurchaseRecommendations(AppHost host, String orderId) throws Exception {
        // The factory is a private field, read by reflection from the AppManager singleton so the
        // app's own CartRepository is used.
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        CartRepository carts = ((RepositoryFactory) field.get(AppManager.getInstance())).getCartRepository();
        // A one-slot array lets the callback store a value, since a lambda can only capture
        // effectively final locals.
        List<PantyRecommendation>[] got = new List[1];
        carts.getPostPurchaseRecommendations(resource -> got[0] = resource.data.buildRecommendedItems());
        // The callback fills got[0] only when it runs, so the settle must come before the save.
        host.settle();
        // The list is saved under the order's id, which the order update sheet is expected to
        // read.
        carts.savePostPurchaseRecommendations(orderId, got[0]);
    }

    /**
     * Scrolling to the last adapter position makes the rows at the bottom get laid out once the
     * caller settles. An empty adapter would give position -1.
     */
    private static void scrollToEnd(Activity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test public void historyListsTheOrderAndOpensIt() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        String id = customer.placeOrder();
        AppHost host = customer.startSignedIn();
        Activity history = host.open(Screen.orders());
        // The history row carries the order number, and tapping that text opens the details.
        assertTrue(shown(host), shown(host).contains("Order #" + id));
        tap(history.getWindow().getDecorView(), "Order #" + id);
        Activity details = host.settle();
        assertEquals(OrderDetailsActivity.class, details.getClass());
        assertTrue(shown(host), shown(host).contains("Lila Plunge Bra"));
    }

    @Test public void orderDetailsCopyTheNumberAndCancelTheOrder() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        String id = customer.placeOrder();
        AppHost host = customer.startSignedIn();
        Activity details = host.open(Screen.order(id));
        // This icon is expected to copy the order number, which is then read back from the
        // clipboard's first item.
        details.findViewById(R.id.trailingImageView).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The cancel button sits at the end of the list, so it has no view until the list is
        // scrolled there and settled.
        scrollToEnd(details);
        host.settle();
        details.findViewById(R.id.cancelOrderButton).performClick();
        host.settle();
        View cancel = sheet(host, CancelOrderBottomSheet.class);
        RadioGroup reasons = cancel.findViewById(R.id.reasonsRadioGroup);
        ((RadioButton) reasons.getChildAt(4)).setChecked(true);
        cancel.findViewById(R.id.positiveButton).performClick();
        host.settle();
        // The server's own record must now read Cancelled, checked as a substring of the raw
        // response.
        assertTrue(customer.call("GET", "v8/orders/" + id, null).contains("\"status\":\"Cancelled\""));
        ((RecyclerView) details.findViewById(R.id.recyclerView)).scrollToPosition(0);
        host.settle();
        assertTrue(shown(host), shown(host).contains("Cancel"));
    }

    @Test public void emptyHistoryAndTheServersRefusalsShow() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = customer.startSignedIn();
        host.open(Screen.orders());
        assertTrue(shown(host), shown(host).contains("Start shopping"));

        // An order placed by a second registered customer, which the signed-in customer must not
        // be able to see.
        String someoneElses = ShopCustomer.register().placeOrder();
        host.open(Screen.order(someoneElses));
        assertTrue(shown(host), shown(host).contains("This order does not exist."));

        String id = customer.placeOrder();
        Activity details = host.open(Screen.order(id));
        // The order ships after its details are loaded, so the screen still offers cancelling
        // while the server refuses it.
        ShopCustomer.orderReaches(id, "Shipped");
        scrollToEnd(details);
        host.settle();
        details.findViewById(R.id.cancelOrderButton).performClick();
        host.settle();
        sheet(host, CancelOrderBottomSheet.class).findViewById(R.id.positiveButton).performClick();
        host.settle();
        assertTrue(shown(host), shown(host).contains("This order can no longer be cancelled."));
    }

    @Test public void trackPackageShowsTheShipment() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        String id = customer.placeOrder();
        ShopCustomer.orderReaches(id, "Shipped");
        AppHost host = customer.startSignedIn();
        Activity details = host.open(Screen.order(id));
        details.findViewById(R.id.trackOrderButton).performClick();
        Activity track = host.settle();
        assertEquals(TrackOrderActivity.class, track.getClass());
        // The tracking number is expected to be EV followed by the order id, with a Warehouse step
        // shown.
        assertTrue(shown(host), shown(host).contains("EV" + id) && shown(host).contains("Warehouse"));
    }

    @Test public void anOrderWithAReturnTracksItsReturnInTheWebView() throws Exception {
        // The demo customer's delivered order #1000050, one item of it sent back.
        AppHost host = ShopCustomer.startSignedIn("demo@evvania.test", "evvania123");
        Activity details = host.open(Screen.order("1000050"));
        assertTrue(shown(host), shown(host).contains("Returned: refunded to your card"));
        details.findViewById(R.id.trackReturnButton).performClick();
        Activity web = host.settle();
        assertEquals(WebViewActivity.class, web.getClass());
        // The shadow records the URL the WebView last loaded, which must be the return-details URL
        // for this RMA.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(com.evvania.android.util.Config.getReturnDetailsUrl("RMA1000050"), url);
        // Stripping the servers' base URL leaves the path that customer.call requests, so the
        // server must serve the return's page.
        assertTrue(ShopCustomer.register().call("GET", url.substring(AppHost.servers().url().length()), null).contains("Return RMA1000050"));
    }

    @Test public void reorderShowsTheItemsAndOpensTheirQuickView() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        String id = customer.placeOrder();
        AppHost host = customer.startSignedIn();
        host.open(Screen.order(id));
        host.open(Screen.reorder(id));
        assertEquals(ReorderActivity.class, host.top().getClass());
        // Reorder is opened over the details screen and must list the order's item.
        assertTrue(shown(host), shown(host).contains("Reorder #" + id) && shown(host).contains("Lila Plunge Bra"));
        tap(host.top().getWindow().getDecorView(), "Add to bag");
        host.settle();
        // Add to bag is expected to open the item's quick view sheet rather than add it right
        // away.
        assertTrue(AppHost.text(sheet(host, ProductQuickViewBottomSheet.class)).contains("Lila Plunge Bra"));
    }

    @Test public void buyItAgainShowsOrderedProducts() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        customer.placeOrder();
        AppHost host = customer.startSignedIn();
        // Buy it again is opened for the account placement.
        host.open(Screen.buyAgain(Placement.Account.INSTANCE));
        assertEquals(BuyAgainActivity.class, host.top().getClass());
        assertTrue(shown(host), shown(host).contains("Lila Plunge Bra"));
    }

    @Test public void orderUpdateAddsAnItemToTheOrder() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        String id = customer.placeOrder();
        AppHost host = customer.startSignedIn();
        // The recommendations must be saved before the update sheet opens, so that it has items to
        // offer.
        keepPostPurchaseRecommendations(host, id);
        host.open(Screen.orderUpdate(id));
        View update = sheet(host, OrderUpdateBottomSheet.class);
        // Taps the first item name in the sheet, which findViewById finds first, and settles.
        update.findViewById(R.id.nameTextView).performClick();
        host.settle();
        update.findViewById(R.id.submitSectionWidget).findViewById(R.id.positiveButton).performClick();
        host.settle();
        String order = customer.call("GET", "v8/orders/" + id, null);
        // Each item carries "amid", so splitting gives one more piece than there are matches. One
        // item gives 2 pieces and two items give 3, so more than 2 means the item was added.
        assertTrue(order, order.split("\"amid\"").length > 2);
        // The sheet is expected to switch to its confirmation layout in place.
        assertTrue(AppHost.text(update), update.findViewById(R.id.orderConfirmationLayout).getVisibility() == View.VISIBLE);
    }
}
