/*
 * Builds a CategoryDataSource directly, with a fixed Panties CategoryInfo and one Size filter with
 * code panty_size; only the selected values and the product total vary. It checks canLoadMore page
 * by page, and the filter map, size filter code and selected size label that the source derives
 * from them.
 */
package com.evvania.android.ui.catalog.category.data;

import com.evvania.android.data.catalog.filter.Filter;
import com.evvania.android.data.catalog.filter.FilterValue;
import com.evvania.android.data.catalog.sort.SortOption;
import com.evvania.android.ui.catalog.category.CategoryInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the listing's requests rest on: which pages exist, and the filters a request carries. */
public class CategoryDataSourceTest {

    private static CategoryDataSource source(Map<String, List<String>> selected, int total) {
        // One of the CategoryInfo maps carries nudity set to 0. The request test shows this value
        // replacing a selected nudity of 1.
        CategoryInfo info = new CategoryInfo("nav-11", 11, 11, "Panties", "Panties", "Panties", "panties", "", false,
                Arrays.asList("size", "color"), Collections.singletonList("panty"),
                Collections.singletonMap("nudity", Collections.singletonList("0")), Collections.emptyMap());
        // The filter's values map codes to labels: s to Small and m to Medium.
        List<Filter> filters = Collections.singletonList(new Filter("Size", "panty_size",
                Arrays.asList(new FilterValue("s", "Small", 3), new FilterValue("m", "Medium", 2))));
        return new CategoryDataSource(info, Collections.emptyList(), filters, false, false, false, false,
                selected, SortOption.Default.INSTANCE, total, 1);
    }

    @Test
    public void pagesFollowTheFiftyProductsTheRepositoryAsksFor() {
        CategoryDataSource source = source(Collections.emptyMap(), 120);
        // With 120 products and 50 per page, pages 1 to 3 hold products (3 × 50 = 150 covers 120)
        // and page 4 does not.
        assertTrue(source.canLoadMore(3));
        assertFalse(source.canLoadMore(4));
        // A total of 0 still allows page 1, so a first request can happen, but page 2 is refused.
        assertTrue(source(Collections.emptyMap(), 0).canLoadMore(1));
        assertFalse(source(Collections.emptyMap(), 0).canLoadMore(2));
    }

    @Test
    public void aRequestCarriesSortedSelectionsThenTheInternalFilters() {
        Map<String, List<String>> selected = new java.util.HashMap<>();
        selected.put("panty_size", Arrays.asList("m", "s"));
        selected.put("color", Arrays.asList("red", "ivory"));
        selected.put("nudity", Collections.singletonList("1"));
        CategoryDataSource source = source(selected, 3);

        // Keys come out sorted and each list is sorted too, so ivory comes before red and m before
        // s. The internal nudity value of 0 replaces the selected 1.
        assertEquals("{color=[ivory, red], nudity=[0], panty_size=[m, s]}", source.getSelectedFilterValues().toString());
        assertEquals("panty_size", source.getSizeFilterCode());
        // After sorting, m is the first selected size and maps to the label Medium. With nothing
        // selected the label is empty.
        assertEquals("Medium", source.getSelectedFilterSize());
        assertEquals("", source(Collections.emptyMap(), 3).getSelectedFilterSize());
    }
}
