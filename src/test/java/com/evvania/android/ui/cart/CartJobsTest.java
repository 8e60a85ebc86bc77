package com.evvania.android.ui.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.RepositoryFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp")
public class CartJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    static RepositoryFactory repositories() throws Exception {
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        return (RepositoryFactory) field.get(AppManager.getInstance());
    }

    /** Puts one of a product in the bag through the app's catalog and cart repositories. */
    public static void addToBag(AppHost host, String amid, String size) throws Exception {
        Product[] product = {null};
        repositories().getCatalogRepository().getProductDetailsWithAmid(amid, r -> product[0] = r.data);
        host.settle();
        ProductOption option = product[0].getOptions().get(0);
        option.selectedOptionCode = size;
        repositories().getCartRepository().addProductToCart(amid, product[0].getOptions(), false, r -> { });
        host.settle();
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "")
            + (v instanceof androidx.recyclerview.widget.RecyclerView ? " adapter=" + (((androidx.recyclerview.widget.RecyclerView) v).getAdapter() == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount()) : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void bagShowsItsItems() throws Exception {
        AppHost host = new AppHost();
        host.start();
        AppHost.signIn();
        addToBag(host, "AM2002", "M");
        host.open(Screen.cart());
        String shown = AppHost.text(host.frontView());
        System.out.println("SHOWN:\n" + shown);
        host.top().findViewById(com.evvania.android.R.id.positiveButton).performClick();
        host.settle();
        System.out.println("TOP " + host.top() + "\n" + AppHost.text(host.frontView()));
        dump(host.frontView(), "");
    }
}
