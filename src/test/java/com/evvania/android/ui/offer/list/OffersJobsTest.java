package com.evvania.android.ui.offer.list;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.cart.CartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The offers list: the server's offers open to VIP sign-ups, and the bag from its toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class OffersJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void offersListTheServersOffersAndOpenTheBag() throws Exception {
        AppHost host = new AppHost();
        host.start();
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();   // the offers are those for joining VIP
        assertEquals(OffersActivity.class, host.open(Screen.offers()).getClass());
        // The home page's exclusive offer can fill the first screen: the list is scrolled to the last offer.
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        String shown = AppHost.text(host.top().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Any 3 panties for $25"));

        Toolbar toolbar = host.top().findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_cart).getActionView().performClick();
        assertEquals(CartActivity.class, host.settle().getClass());
    }
}
