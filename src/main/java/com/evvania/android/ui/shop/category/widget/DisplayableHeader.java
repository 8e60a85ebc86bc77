/*
 * Holds the header data for a category screen and is built only through the two static from
 * factories, from either a CategoryModel or a plain Category. The fields are private and have no
 * setters. They keep their defaults (null strings, false flags) when the source is null or lacks
 * data. CategoryHeaderView reads the values through the getters.
 */
package com.evvania.android.ui.shop.category.widget;

import com.evvania.android.data.catalog.category.Category;
import com.evvania.android.data.catalog.category.CategoryModel;
import com.evvania.android.util.StringUtils;

public class DisplayableHeader {
    private String title;
    private String subtitle;
    private String image;
    private boolean displayBanner;
    private boolean displaySurveyOptIn;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    /**
     * Requires both the category flag and a non-empty image. For example, a true flag with a null
     * image still gives false, so the header falls back to plain labels.
     */
    public boolean displayBanner() {
        return displayBanner && !StringUtils.isEmpty(getImage());
    }

    public boolean displaySurveyOptIn() {
        return displaySurveyOptIn;
    }

    public static DisplayableHeader from(CategoryModel category, boolean displaySurveyOptIn) {
        DisplayableHeader displayableHeader = new DisplayableHeader();

        // A null category gives an empty header: null title, subtitle and image, with both flags
        // false. This holds even if displaySurveyOptIn was passed as true.
        if (category == null) {
            return displayableHeader;
        }

        // Without an images object the image stays null, and displayBanner() then returns false.
        if (category.images != null) {
            displayableHeader.image = category.images.wide;
        }

        displayableHeader.displayBanner = category.canDisplayBanner();
        displayableHeader.title = category.getTitle();
        displayableHeader.subtitle = category.getSubtitle();
        displayableHeader.displaySurveyOptIn = displaySurveyOptIn;

        return displayableHeader;
    }

    /**
     * A catalog category carries no banner images or info box, so its header is its name alone.
     */
    public static DisplayableHeader from(Category category, boolean displaySurveyOptIn) {
        DisplayableHeader displayableHeader = new DisplayableHeader();

        // Gives the same empty result on null as the other factory. Image and banner flag are
        // never set on this path, so displayBanner() is always false for a header built from a
        // Category.
        if (category == null) {
            return displayableHeader;
        }

        displayableHeader.title = category.getName();
        displayableHeader.displaySurveyOptIn = displaySurveyOptIn;

        return displayableHeader;
    }
}
