package com.evvania.android.ui.search;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Product search: a typed query brings the server's matches; no match and no query show the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class SearchJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static String type(AppHost host, String query) throws Exception {
        View screen = host.top().getWindow().getDecorView();
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(query, false);
        // The query goes out after 600 ms without typing, from a java.util.Timer the host's settle
        // does not see: the second settle starts before it fires and waits for the search call.
        host.settle();
        host.settle();
        return AppHost.text(screen);
    }

    @Test
    public void aTypedQueryShowsTheServersMatches() throws Exception {
        AppHost host = new AppHost();
        host.start();
        assertEquals(SearchActivity.class, host.open(Screen.search()).getClass());

        String shown = type(host, "panty");
        assertTrue(shown, shown.contains("Mia Cheeky Panty") && shown.contains("Zoe Thong"));
        assertFalse(shown, shown.contains("Lila Plunge Bra"));
    }

    @Test
    public void noMatchAndAClearedQueryShowTheEmptyState() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.search());

        String shown = type(host, "zebra");
        assertTrue(shown, shown.contains("Oops! No results found"));

        type(host, "bra");
        shown = type(host, "");
        assertTrue(shown, shown.contains("Oops! No results found"));
        assertFalse(shown, shown.contains("Lila Plunge Bra"));
    }
}
