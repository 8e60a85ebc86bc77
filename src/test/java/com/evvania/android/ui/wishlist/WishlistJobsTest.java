/*
 * Robolectric tests of the private and shared wishlist screens. Each test signs up a fresh member,
 * hearts products by calling the customer repository directly, settles so the add finishes, then
 * opens a wishlist through a Screen deep link. The shared-wishlist tests record the first member's
 * id and then sign up a second member, so the owner whose wishlist is opened is never the
 * signed-in customer.
 */
package com.evvania.android.ui.wishlist;

import android.content.Intent;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.membership.Member;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My wishlist with share, and someone's shared wishlist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class WishlistJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Read again after each step, because opening or changing a screen can change which activity
     * is on top.
     */
    private static View page(AppHost host) { return host.top().getWindow().getDecorView(); }

    /** Hearts a product as the listings do (their heart calls this repository method). */
    private static void heart(String amid) throws Exception {
        // Gson fills only amid, and leaves every other Product field at its default, so the
        // repository call is given nothing but the product's id.
        Product product = new Gson().fromJson("{\"amid\":\"" + amid + "\"}", Product.class);
        Member.repositories().getCustomerRepository().addProductToWishList(product);
    }

    /**
     * The wishlist lists the hearted set. Tapping its heart removes the set and leaves the
     * empty-state text.
     */
    @Test public void wishlistShowsTheHeartedProductAndRemovesIt() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(false);
        heart("AM3001");
        host.settle();
        host.open(Screen.privateWishlist());
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Ivy Lingerie Set"));
        // findViewById returns the first likeButton in the hierarchy, which is the only product's
        // button because a single product was hearted.
        host.top().findViewById(R.id.likeButton).performClick();
        host.settle();
        shown = AppHost.text(page(host));
        assertFalse(shown, shown.contains("Ivy Lingerie Set"));
        assertTrue(shown, shown.contains("Your Wishlist is empty"));
    }

    @Test public void shareSendsTheWishlistLink() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(false);
        heart("AM2001");
        host.settle();
        host.open(Screen.privateWishlist());
        // Sharing starts a chooser intent. The send intent sits inside it under EXTRA_INTENT, with
        // the link as its text.
        shadowOf(host.top()).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(host.top()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link must end in the signed-in customer's id, which is read after signUp, so it
        // belongs to this test's member.
        assertTrue(link, link.endsWith("wishlist/" + CustomerManager.getInstance().getId()));
    }

    @Test public void sharedWishlistShowsSomeoneElsesProducts() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(false);
        heart("AM4001");
        host.settle();
        // Must be read before the second signUp, which makes CustomerManager report the new
        // member's id.
        String owner = CustomerManager.getInstance().getId();
        Member.signUp(false);
        host.open(Screen.sharedWishlist(owner));
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Luna Satin Pajama Set"));
    }

    /**
     * An owner who has hearted nothing shows the same empty-state text as an empty private
     * wishlist.
     */
    @Test public void anEmptySharedWishlistShowsTheEmptyState() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(false);
        String owner = CustomerManager.getInstance().getId();
        Member.signUp(false);
        host.open(Screen.sharedWishlist(owner));
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Your Wishlist is empty"));
    }
}
