package com.evvania.android.deeplink;

import static com.evvania.android.LinkHost.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LinkHost;
import com.evvania.android.R;
import com.evvania.android.data.web.WebPage;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.auth.AuthorizationActivity;
import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.cms.DocumentActivity;
import com.evvania.android.ui.product.details.ProductDetailsActivity;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.stubs.shop.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Links opened from outside the app: Landing resolves them, opens Shop and then the link's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class LandingLinksTest {
    private static ShopServer shop;

    @BeforeClass public static void servers() { shop = AppHost.servers(); }

    /**
     * Comparing the classes first makes a wrong screen fail with both class names, not with a
     * ClassCastException from the cast.
     */
    private static <T extends Activity> T top(AppHost host, Class<T> type) {
        assertEquals(type, host.top().getClass());
        return type.cast(host.top());
    }

    @Test public void cartLinkOpensTheBagAndAppliesItsCoupon() throws Exception {
        AppHost host = new AppHost();
        // signUpFresh leaves the new customer signed in, so the coupon link is opened for a
        // customer whose bag the server can change.
        LinkHost.signUpFresh();
        openLink(host, "https://www.shop.example/checkout/cart?coupon=WELCOME10");
        assertTrue(AppHost.text(top(host, CartActivity.class).getWindow().getDecorView()).contains("Shopping bag"));
        assertEquals("Coupon WELCOME10 was applied to your bag.", ShadowToast.getTextOfLatestToast());

        // A code the server refuses is copied for the customer to paste at checkout.
        openLink(new AppHost(), "https://www.shop.example/checkout/cart?coupon=NOPE5");
        // This checks the latest toast, so it is the refused code's message; the clipboard is read
        // back through the application's ClipboardManager.
        assertEquals("Coupon NOPE5 was copied. Paste it at checkout.", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NOPE5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test public void emailedLinkSignsTheCustomerInBeforeOpeningIt() throws Exception {
        // Signing out right after sign-up means the start at 571 runs as a guest, while the server
        // has already mailed the token for this email.
        String email = LinkHost.signUpFresh();
        LinkHost.signOut();
        new AppHost().start();  // the app was opened before: it holds a guest id
        List<Map<String, String>> mails = shop.mails();
        // The first mail sent to this test's address gives the token; if there is none, get throws
        // and the test fails.
        String token = mails.stream().filter(m -> m.get("to").equals(email)).findFirst().get().get("token");

        AppHost host = new AppHost();
        // The token rides on the link as the am_sl query parameter; it leaves the customer
        // soft-logged in, not fully signed in.
        openLink(host, "https://www.shop.example/?am_sl=" + token);
        assertEquals(ShopActivity.class, host.top().getClass());
        assertEquals(email, CustomerManager.getInstance().getEmail());
        assertTrue(CustomerManager.getInstance().isSoftLoggedIn());

        // The token works once; a spent one still opens the link, for the customer already in.
        AppHost again = new AppHost();
        // The cart still opens with the spent token, and the unchanged email shows the earlier
        // soft login is kept.
        openLink(again, "https://www.shop.example/checkout/cart?am_sl=" + token);
        assertEquals(CartActivity.class, again.top().getClass());
        assertEquals(email, CustomerManager.getInstance().getEmail());

        // A screen that needs the password asks for it, on the sign-in form with her email.
        Activity auth = again.open(Screen.accountProfile());
        // A soft login is not enough for the profile, so opening it brings up
        // AuthorizationActivity; its login form must be visible and show her email.
        assertEquals(AuthorizationActivity.class, auth.getClass());
        View login = auth.findViewById(R.id.authLoginFormWidget);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertTrue(AppHost.text(login).contains(email));
    }

    @Test public void catalogLinksOpenTheirCategoryOrProduct() throws Exception {
        AppHost host = new AppHost();
        // This path and the one at 601 both have one segment, which the table reads as an item;
        // whether a category or a product opens depends on what the server knows the name as.
        openLink(host, "https://www.shop.example/bras");
        assertTrue(AppHost.text(top(host, CategoryDetailsActivity.class).getWindow().getDecorView()).contains("BRAS"));

        AppHost product = new AppHost();
        openLink(product, "https://www.shop.example/ava-balconette-bra");
        assertTrue(AppHost.text(top(product, ProductDetailsActivity.class).getWindow().getDecorView()).contains("Ava Balconette Bra"));
    }

    @Test public void pageLinkOpensTheCmsDocument() throws Exception {
        AppHost host = new AppHost();
        openLink(host, "https://www.shop.example/terms-conditions");
        String shown = AppHost.text(top(host, DocumentActivity.class).getWindow().getDecorView());
        // The shown text is the failure message, so a missing heading prints what the screen did
        // show.
        assertTrue(shown, shown.contains("Terms of membership"));
    }

    @Test public void aPageThatIsGoneShowsTheMaintenanceMessage() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // Landing is skipped: DocumentActivity gets a page name the server has no page for, with
        // the app already started behind it.
        host.launch(DocumentActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "no-such-page"));
        assertTrue(AppHost.text(host.frontView()).contains("scheduled maintenance"));
    }

    @Test public void privacyLinkShowsThePageFromTheServer() throws Exception {
        AppHost host = new AppHost();
        openLink(host, "https://www.shop.example/privacy-policy");
        // The policy is shown on a sheet, so its text is read from the front view; the page body
        // is checked through the shadow's last loadDataWithBaseURL data.
        assertTrue(AppHost.text(host.frontView()).contains("Privacy policy"));
        WebView page = host.frontView().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("We keep your data to run your orders"));

        // The same sheet shows the app's own HTML for an info screen, with no server call.
        host.open(Screen.info(WebPage.Companion.staticContent("Free returns", "<p>Return any item within 30 days.</p>")));
        // The WebView is looked up again because the info sheet is now in front.
        assertTrue(AppHost.text(host.frontView()).contains("Free returns"));
        page = host.frontView().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Return any item within 30 days."));
    }

    @Test public void otherSitesOpenInTheInAppWebView() throws Exception {
        AppHost host = new AppHost();
        // This host is not internal, so the link opens in WebViewActivity, which loads the URL
        // unchanged.
        openLink(host, "https://help.shop.example/hc/returns");
        WebView page = top(host, WebViewActivity.class).findViewById(R.id.webView);
        assertEquals("https://help.shop.example/hc/returns", shadowOf(page).getLastLoadedUrl());
    }
}
