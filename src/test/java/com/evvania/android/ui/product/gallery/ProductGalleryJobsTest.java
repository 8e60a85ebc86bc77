/*
 * Checks that tapping the second image in the product page's image pager opens
 * ProductGalleryActivity on that same image, and that its close button returns to the product
 * page.
 */
package com.evvania.android.ui.product.gallery;

import android.app.Activity;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.ui.product.details.ProductDetailsActivity;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.openProduct;
import static org.junit.Assert.assertEquals;

/** The full-screen gallery the product page opens from its images. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductGalleryJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void tappedImageOpensTheGalleryWhichHandsItsPageBackOnClose() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        ViewPager2 images = pdp.findViewById(R.id.galleryWidget).findViewById(R.id.viewPager);
        // Passing false jumps straight to position 1 without the smooth-scroll animation.
        images.setCurrentItem(1, false);
        host.settle();
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, so that list's
        // layout manager is asked for the view at position 1 to click.
        View page = ((androidx.recyclerview.widget.RecyclerView) images.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        page.performClick();
        host.settle();

        Activity gallery = host.top();
        assertEquals(ProductGalleryActivity.class, gallery.getClass());
        ViewPager pager = gallery.findViewById(R.id.galleryViewPager);
        // The product has two images, and the gallery must open at index 1, the image tapped.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        gallery.findViewById(R.id.closeButton).performClick();
        host.settle();
        assertEquals(ProductDetailsActivity.class, host.top().getClass());
    }
}
