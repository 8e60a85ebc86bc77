package com.evvania.android.deeplink;

import static org.junit.Assert.assertEquals;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LinkHost;
import com.evvania.android.managers.customer.CustomerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a link becomes a screen when the table alone does not decide it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class DeeplinkManagerRulesTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    private static Screen<?> resolve(String link) throws Exception {
        Screen<?>[] out = {null};
        LinkHost.call(done -> new DeeplinkManager(LinkHost.repositories(), CustomerManager.getInstance())
                .processDeepLink(link, screen -> { out[0] = screen; done.run(); }));
        return out[0];
    }

    @Test public void sharedWishlistsPagesAndUnknownPaths() throws Exception {
        new AppHost().start();
        AppHost.signIn();
        String own = CustomerManager.getInstance().getId();
        // A shared wishlist link ending in the customer's own id opens her own wishlist.
        assertEquals(Screen.Name.WISHLIST_PUBLIC, resolve("https://www.shop.example/wishlist/eva-" + own).name);
        Screen<?> shared = resolve("https://www.shop.example/wishlist/ann-1" + own);
        assertEquals(Screen.Name.WISHLIST_SHARED, shared.name);
        assertEquals("ann-1" + own, shared.data);

        // A one-segment path that is no category, page or product stays a web link.
        Screen<?> unknown = resolve("https://www.shop.example/no-such-thing");
        assertEquals(Screen.Name.LINK, unknown.name);
        assertEquals("https://www.shop.example/no-such-thing", unknown.data);
        assertEquals(Screen.Name.LINK, resolve("https://www.shop.example/a/b/c/d").name);
    }
}
