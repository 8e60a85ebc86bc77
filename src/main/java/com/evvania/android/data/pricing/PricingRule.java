/*
 * Pricing rule holding rule configs plus segment, category and product condition lists. A rule
 * counts as valid only when it has at least one config and every config reports itself supported;
 * the conditions play no part in validity. Each list getter returns a new empty list when its
 * field is null or empty, so anything added to that returned list is not kept by the rule.
 */
package com.evvania.android.data.pricing;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class PricingRule {
    private String id;
    private String name;
    private ArrayList<PricingRuleConfig> config = new ArrayList<>();
    private ArrayList<PricingSegmentCondition> segment_conditions = new ArrayList<>();
    private ArrayList<PricingCategoryCondition> category_conditions = new ArrayList<>();
    private ArrayList<PricingProductCondition> product_conditions = new ArrayList<>();

    public boolean isValid() {
        return configIsValid();
    }

    /**
     * A null or empty config list fails at once; otherwise the first unsupported entry, such as
     * one whose rule_type is not "relative", makes the whole rule invalid.
     */
    private boolean configIsValid() {
        if (CollectionUtils.isEmpty(config)) return false;
        for (PricingRuleConfig c : config) {
            if (!c.isSupported()) return false;
        }
        return true;
    }

    public ArrayList<PricingRuleConfig> getConfig() {
        return CollectionUtils.isEmpty(config) ? new ArrayList<>() : config;
    }

    public ArrayList<PricingSegmentCondition> getSegmentConditions() {
        return CollectionUtils.isEmpty(segment_conditions) ? new ArrayList<>() : segment_conditions;
    }

    public ArrayList<PricingCategoryCondition> getCategoryConditions() {
        return CollectionUtils.isEmpty(category_conditions) ? new ArrayList<>() : category_conditions;
    }

    public ArrayList<PricingProductCondition> getProductConditions() {
        return CollectionUtils.isEmpty(product_conditions) ? new ArrayList<>() : product_conditions;
    }
}
