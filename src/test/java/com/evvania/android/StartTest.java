package com.evvania.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.android.util.EvvaNia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The whole start: the manifest's Application, the launcher activity, and the Shop it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class StartTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void launcherOpensShopFilledFromTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EvvaNia);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost host = new AppHost();
        host.launch(launch);
        Activity top = host.top();
        assertEquals(ShopActivity.class, top.getClass());
        // Landing asks for Shop, then for the next screen (Shop again): the singleTask Shop takes both.
        assertEquals(1, host.standing().stream().filter(a -> a instanceof ShopActivity).count());
    }

    @Test
    public void linkInTheLaunchIntentOpensItsScreenOverShop() throws Exception {
        // A tapped link: the manifest's filters pick the activity, as on a device.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/checkout/cart"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(LandingActivity.class.getName(), handler.name);
        link.setClassName(handler.packageName, handler.name);
        AppHost host = new AppHost();
        host.launch(link);
        assertEquals(CartActivity.class, host.top().getClass());
    }
}
