/*
 * Unit tests for ProductOptionViewModel built straight from option JSON parsed by Gson, with no
 * activity involved. A bra option (class "bra") is shown as a Band Size section and a Cup Size
 * section; the tests pick items in each, or preselect a saved size string, then check which value
 * code the view model resolves, which items stay enabled and which sections still need validation.
 * A last test checks that an option with one in-stock value is chosen as soon as the view model is
 * built.
 */
package com.evvania.android.ui.product.details.widget.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.data.catalog.product.options.ItemValue;
import com.evvania.android.data.catalog.product.options.Section;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

public class ProductOptionViewModelTest {

    /**
     * Each value is a band followed by a cup letter, so the four values form a grid of bands 34,
     * 36 and cups b, c, with each pair mapping to one code from A1 to A4.
     */
    private static ProductOption braOption() {
        // 34c is sold out; the other band/cup pairs are in stock.
        return new Gson().fromJson("{\"code\":\"primary\",\"class\":\"bra\",\"label\":\"Size\",\"is_required\":true,\"items\":["
                + "{\"code\":\"A1\",\"value\":\"34b\",\"in_stock\":true},"
                + "{\"code\":\"A2\",\"value\":\"34c\",\"in_stock\":false},"
                + "{\"code\":\"A3\",\"value\":\"36b\",\"in_stock\":true},"
                + "{\"code\":\"A4\",\"value\":\"36c\",\"in_stock\":true}]}", ProductOption.class);
    }

    /**
     * Fails with the label as its message, so a missing label names itself instead of causing a
     * NullPointerException later.
     */
    private static ItemValue item(Section section, String label) {
        for (ItemValue value : section.getItems()) if (value.getLabel().equals(label)) return value;
        throw new AssertionError(label);
    }

    @Test
    public void pickingABandLeavesOnlyItsCupsInStockAndBothPicksGiveTheVariant() {
        ProductOptionViewModel viewModel = new ProductOptionViewModel(braOption());
        List<Section> sections = viewModel.getSections();
        assertEquals("Band Size", sections.get(0).getLabel());
        assertEquals("Cup Size", sections.get(1).getLabel());

        viewModel.selectItem(item(sections.get(0), "34"));
        // With only the band picked there is no full pair, so no option value yet, and only the
        // cup section still needs validation.
        assertNull(viewModel.selectedOptionValue());
        assertEquals(1, viewModel.sectionsRequiringValidation().size());
        // Band 34 with cup c is 34c, which is out of stock, so cup c is disabled while 34 is
        // picked.
        assertFalse(item(sections.get(1), "c").isEnabled());

        viewModel.selectItem(item(sections.get(1), "b"));
        // 34 plus b gives 34b, the value coded A1.
        assertEquals("A1", viewModel.selectedOptionValue().code);
        assertTrue(viewModel.sectionsRequiringValidation().isEmpty());
    }

    @Test
    public void aSavedBraSizePreselectsBandAndCupUnlessThatPairIsSoldOut() {
        ProductOptionViewModel viewModel = new ProductOptionViewModel(braOption());
        // 36c splits into band 36 and cup c, which together resolve to A4.
        viewModel.preselectSize("36c");
        assertEquals("A4", viewModel.selectedOptionValue().code);

        ProductOptionViewModel soldOut = new ProductOptionViewModel(braOption());
        soldOut.preselectSize("34c");
        // 34c exists but has in_stock false, so nothing is preselected.
        assertNull(soldOut.selectedOptionValue());
    }

    @Test
    public void aSavedBraSizeWhoseBandAndCupAreNeverSoldTogetherPreselectsNothing() {
        // Band 34 and cup d are both sold, but not as 34d.
        ProductOption option = new Gson().fromJson("{\"code\":\"primary\",\"class\":\"bra\",\"label\":\"Size\",\"is_required\":true,\"items\":["
                + "{\"code\":\"C1\",\"value\":\"34c\",\"in_stock\":true},"
                + "{\"code\":\"C2\",\"value\":\"36d\",\"in_stock\":true}]}", ProductOption.class);
        ProductOptionViewModel viewModel = new ProductOptionViewModel(option);
        viewModel.preselectSize("34d");
        // Band 34 and cup d each occur in some value, but no value is 34d, so no pair is chosen.
        assertNull(viewModel.selectedOptionValue());
    }

    @Test
    public void aSingleInStockValueIsPickedAtOnce() {
        ProductOption option = new Gson().fromJson("{\"code\":\"primary\",\"label\":\"Size\",\"is_required\":true,\"items\":["
                + "{\"code\":\"B1\",\"value\":\"One size\",\"in_stock\":true}]}", ProductOption.class);
        // No selectItem or preselectSize call is made; the single in-stock value B1 is selected by
        // the constructor alone.
        assertEquals("B1", new ProductOptionViewModel(option).selectedOptionValue().code);
    }
}
