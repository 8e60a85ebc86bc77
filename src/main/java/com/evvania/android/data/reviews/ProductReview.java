/*
 * Assembles a product review through a builder. Callers set score, text, recommendation and fit,
 * attach a Product to fill the product fields, check canBePosted, then call build. The constructor
 * copies each builder value into the review and turns the numeric fit rating into a short code on
 * the way. Only amid and score are readable through getters.
 */
package com.evvania.android.data.reviews;

import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductReview {

    private String amid;
    private String title;
    private String product_title;
    private String product_description;
    private String product_url;
    private String product_image_url;
    private String content;
    private String recommend;
    private String fit;
    private int score;
    private Builder.ProductMetaData product_metadata;

    private ProductReview(Builder builder) {
        this.score = builder.score;
        this.title = builder.title;
        this.content = builder.content;
        this.amid = builder.amid;
        this.product_title = builder.product_title;
        this.product_description = builder.product_description;
        this.product_url = builder.product_url;
        this.product_image_url = builder.product_image_url;
        // Fit is the only value converted rather than copied; a builder whose fitRating was never
        // called holds 0 and so gets the default code.
        this.fit = getFit(builder.fit);
        this.recommend = builder.recommend;
        this.product_metadata = builder.product_metadata;
    }

    /**
     * Maps 1 and 2 to their own codes; every other value, including 0 and negatives, falls through
     * to the default code.
     */
    private String getFit(int fit) {
        switch (fit) {
            case 1:
                return "rs";

            case 2:
                return "ts";

            default:
                return "rl";
        }
    }

    public String getAmid() {
        return amid;
    }

    /**
     * The int score is widened to float, so a score of 4 returns 4.0f.
     */
    public float getScore() {
        return score;
    }

    public static class Builder {

        private String amid;
        private String title;
        private String product_title;
        private String product_description;
        private String product_url;
        private String product_image_url;
        private String content;
        private String recommend;
        private int fit;
        private int score;
        private ProductMetaData product_metadata;

        public Builder score(int score) {
            this.score = score;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder recommend(String recommend) {
            this.recommend = recommend;
            return this;
        }

        public Builder fitRating(int fit) {
            this.fit = fit;
            return this;
        }

        public Builder setProduct(Product product) {
            this.amid = product.getAmid();
            this.product_title = product.getInternalName();
            this.product_description = product.getDescription();
            // Builds the product page link by placing the permalink between a fixed site prefix
            // and a .html suffix; product must be non-null, since each line here dereferences it.
            this.product_url = "https://www.shop.example/" + product.getPermalink() + ".html";
            this.product_image_url = ImageUtils.getThumbnailImageUrl(product.getId());
            this.product_metadata = new ProductMetaData(product.getLegacyName());
            return this;
        }

        /**
         * Each flag folds in the one before it, so the result is true only when score > 0, fit >
         * 0, and recommend, title and content are all non-empty. For example, score 5, fit 2 and
         * every text set except an empty title gives false.
         */
        public boolean canBePosted() {
            boolean hasScore = score > 0;
            boolean hasFit = fit > 0 && hasScore;
            boolean hasRecommend = !StringUtils.isEmpty(recommend) && hasFit;
            boolean hasTitle = !StringUtils.isEmpty(title) && hasRecommend;
            return !StringUtils.isEmpty(content) && hasTitle;
        }

        public ProductReview build() {
            return new ProductReview(this);
        }

        /**
         * Wraps a single custom property named legacy_name whose value is the product's legacy
         * name.
         */
        public class ProductMetaData {
            List<ProductCustomProperties> custom_properties;

            public ProductMetaData(String legacyName) {
                custom_properties = new ArrayList<>();
                custom_properties.add(new ProductCustomProperties(legacyName));
            }
        }

        class ProductCustomProperties {
            private String value;
            private String name = "legacy_name";

            public ProductCustomProperties(String value) {
                this.value = value;
            }
        }
    }
}
