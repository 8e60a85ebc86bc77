/*
 * Opens a product collection screen through a Screen link built from a title, two amids and
 * listing info, then reads the rendered window as text. The first test checks both product names
 * appear, signs in, climbs from a named tile to the ancestor holding the heart button, clicks it
 * and compares the server wishlist before and after. The second checks that a collection whose
 * amids give no products leaves the list adapter empty. AppHost.servers() runs once, before any
 * test in the class creates its AppHost.
 */
package com.evvania.android.ui.product.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo;
import com.evvania.android.data.catalog.product.ProductCollection;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.catalog.CatalogHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A product collection: the products of its amids from the server, with the wishlist heart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductCollectionJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void aCollectionShowsItsProductsAndTheHeartReachesTheWishlist() throws Exception {
        AppHost host = new AppHost();
        host.start();
        ProductCollection picks = new ProductCollection("Picks for you", Arrays.asList("AM2003", "AM4001"),
                AnalyticsListingInfo.Companion.frequentlyBoughtTogether("ProductPage"), 0);
        // open returns the activity the link started, so comparing its class checks that the link
        // leads to ProductCollectionActivity and not to another screen.
        assertEquals(ProductCollectionActivity.class, host.open(Screen.productCollection(picks)).getClass());
        String shown = AppHost.text(host.top().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Picks for you") && shown.contains("Zoe Thong") && shown.contains("Luna Satin Pajama Set"));

        CatalogHost.signIn(host, "demo@evvania.test", "evvania123");
        // Read before the click so the test passes whichever state the shared wishlist starts in;
        // the one click must flip it.
        boolean before = CatalogHost.serverWishlist(host).contains("AM4001");
        // find returns the view showing that name, which may sit deep inside the tile; the loop
        // climbs parents until one holds likeButton, so the click lands on this tile's heart and
        // not another tile's.
        View tile = CatalogHost.find(host.top().getWindow().getDecorView(), "Luna Satin Pajama Set");
        while (tile.findViewById(R.id.likeButton) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.likeButton).performClick();
        // The server wishlist is read only after settle, so the request the click started has had
        // its turn to run.
        host.settle();
        assertEquals(!before, CatalogHost.serverWishlist(host).contains("AM4001"));
    }

    @Test
    public void aCollectionWhoseProductsAreGoneEndsItsLoading() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // Its products have since left the catalog, so the first page comes back empty.
        ProductCollection gone = new ProductCollection("Last season", Arrays.asList("AM9001", "AM9002"),
                AnalyticsListingInfo.Companion.frequentlyBoughtTogether("ProductPage"), 0);
        host.open(Screen.productCollection(gone));
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        // The count must be exactly 0: any row left in the adapter, a loading row included, fails
        // the test.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
