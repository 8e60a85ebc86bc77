/*
 * Drives the categories screen against the test servers. Tapping a parent category opens
 * CategoryHierarchyActivity, and tapping a child there opens CategoryDetailsActivity. Each test
 * starts its own AppHost, taps by visible label through CatalogHost.tap, and reads the screen's
 * text with AppHost.text.
 */
package com.evvania.android.ui.catalog.categories;

import android.app.Activity;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.catalog.CatalogHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse categories (main navigation) and the sub-category hierarchy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class CategoriesJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Looked up again on each call, because the top activity changes after a tap followed by
     * settle.
     */
    private static View screen(AppHost host) {
        return host.top().getWindow().getDecorView();
    }

    @Test
    public void categoriesListTheServersNavigationAndOpenAParentsHierarchy() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.categories());
        String shown = AppHost.text(screen(host));
        // The whole screen text is the failure message, so a miss shows what was actually listed.
        assertTrue(shown, shown.contains("Lingerie Sets") && shown.contains("Sleepwear"));

        CatalogHost.tap(screen(host), "Bras");
        // settle returns the activity now on top; its class tells which screen the tap opened.
        Activity hierarchy = host.settle();
        assertEquals(CategoryHierarchyActivity.class, hierarchy.getClass());
        assertTrue(AppHost.text(screen(host)).contains("Push-Up Bras"));
    }

    @Test
    public void aHierarchyItemOpensItsListing() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.categories());
        CatalogHost.tap(screen(host), "Bras");
        host.settle();

        // The second tap lands on the hierarchy screen opened by the first tap.
        CatalogHost.tap(screen(host), "Push-Up Bras");
        Activity listing = host.settle();
        assertEquals(CategoryDetailsActivity.class, listing.getClass());
        String shown = AppHost.text(screen(host));
        // Ava Balconette Bra being absent shows the listing holds only the Push-Up sub-category,
        // not every bra.
        assertTrue(shown, shown.contains("Lila Plunge Bra") && !shown.contains("Ava Balconette Bra"));
    }
}
