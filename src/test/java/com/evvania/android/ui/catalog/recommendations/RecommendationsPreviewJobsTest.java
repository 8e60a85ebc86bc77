package com.evvania.android.ui.catalog.recommendations;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The internal recommendations preview: one feed of the server's picks per product class of the categories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class RecommendationsPreviewJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void thePreviewShowsAFeedPerProductClass() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // Nothing in the app starts this screen (only the Dagger graph names it), so it is launched by its class.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), RecommendationsPreviewActivity.class));
        assertEquals(RecommendationsPreviewActivity.class, host.top().getClass());
        String shown = AppHost.text(host.top().getWindow().getDecorView());
        // Feeds come in the order their requests answer: the first one's class as its title, then its products.
        assertTrue(shown, shown.matches("(?s)(bra|panty|sleepwear).*\\$\\d+\\.\\d\\d.*"));
        // bra, panty, "bra, panty" and sleepwear: the distinct classes of the server's categories
        RecyclerView feeds = host.top().findViewById(R.id.recyclerView);
        assertEquals(4, feeds.getAdapter().getItemCount());
    }
}
