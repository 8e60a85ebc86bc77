/*
 * Turns links into paths with LinkUtils.getPath, passes them to DeeplinkProcessor and checks the
 * Deeplink type and parameters it picks. The table is read in order, so a specific entry has to
 * come before a broader pattern that also matches. The last test checks LinkUtils' internal and
 * dynamic link checks.
 */
package com.evvania.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvania.android.util.LinkUtils;

import org.junit.Test;

/**
 * The deep-link table: a link's path picks the first matching Deeplink and gives its parameters.
 */
public class DeeplinkTableTest {

    /**
     * Full links and bare paths such as "/checkout/cart" go through the same table, because only
     * the path reaches the processor.
     */
    private static DeeplinkProcessor process(String link) {
        return new DeeplinkProcessor(LinkUtils.getPath(link));
    }

    @Test
    public void accountAndOrderLinksResolveWithTheirIds() {
        // The trailing slash and the query string do not reach the parameters: the first one is
        // still "100042".
        DeeplinkProcessor order = process("https://www.shop.example/sales/order/view/order_id/100042/?utm_source=mail");
        assertEquals(Deeplink.ORDER_DETAILS, order.getDeeplinkType());
        assertEquals("100042", order.getFirstParam());

        assertEquals(Deeplink.CART, process("https://www.shop.example/checkout/cart").getDeeplinkType());
        // Extra segments after /checkout/cart still resolve to CART.
        assertEquals(Deeplink.CART, process("/checkout/cart/add/item/3").getDeeplinkType());
        // The specific account page comes before the account catch-all.
        assertEquals(Deeplink.ACCOUNT_PERSONAL_INFORMATION, process("/customer/account/personal-info/edit").getDeeplinkType());
        assertEquals(Deeplink.ACCOUNT, process("/customer/account/orders").getDeeplinkType());
        // An order view path that goes on with elite_box and review resolves to its own type, not
        // to ORDER_DETAILS.
        assertEquals(Deeplink.ELITE_ORDER_REVIEW, process("/sales/order/view/elite_box/77/review").getDeeplinkType());
        assertEquals("ab12", process("/wishlist/ab12").getFirstParam());
    }

    @Test
    public void otherPathsFallToTheCatalogPatterns() {
        assertEquals(Deeplink.HOMEPAGE, process("https://www.shop.example/").getDeeplinkType());
        // Named pages win over the one-segment item pattern.
        assertEquals(Deeplink.OFFERS, process("/offers").getDeeplinkType());

        DeeplinkProcessor item = process("/lacy-bralette");
        assertEquals(Deeplink.ITEM, item.getDeeplinkType());
        // With one segment only the first parameter is filled; with two, at 486, the second
        // segment becomes the second parameter.
        assertFalse(item.hasSecondParam());

        DeeplinkProcessor category = process("/bras/push-up?color=red");
        assertEquals(Deeplink.CATEGORY_ITEM, category.getDeeplinkType());
        assertTrue(category.hasSecondParam());
        assertEquals("push-up", category.getSecondParam());

        // Four segments match no pattern; DeeplinkManagerRulesTest shows the manager turning such
        // a path into a LINK screen.
        assertEquals(Deeplink.UNHANDLED, process("/a/b/c/d").getDeeplinkType());
    }

    @Test
    public void onlyTheShopsOwnLinksAreInternal() {
        assertTrue(LinkUtils.isInternalLink("https://www.shop.example/offers"));
        assertTrue(LinkUtils.isInternalLink("/offers"));
        // Another host under the shop's domain is not internal, while a bare path is.
        assertFalse(LinkUtils.isInternalLink("https://help.shop.example/hc"));
        assertTrue(LinkUtils.isDynamicLink("https://link.shop.example/abc"));
    }
}
