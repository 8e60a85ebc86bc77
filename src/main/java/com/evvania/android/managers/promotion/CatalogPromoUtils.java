/*
 * Turns a product's catalog promotion references into priced promotion objects, using a map of
 * promotions keyed by id and the customer's segment list. Each reference's id is first checked for
 * validity. A valid promotion is then copied with the reference's own price. Ids missing from the
 * map, and VIP promotions for returning non-VIP customers, are dropped.
 */
package com.evvania.android.managers.promotion;

import com.evvania.android.data.MembershipSegment;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.data.promotion.BasePromo;
import com.evvania.android.data.promotion.CatalogPromoRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatalogPromoUtils {

    private List<String> customerSegments;
    private Map<String, BasePromo> catalogPromos;

    public CatalogPromoUtils(List<String> customerSegments, Map<String, BasePromo> catalogPromos) {
        this.customerSegments = customerSegments;
        this.catalogPromos = catalogPromos;
    }

    /**
     * The result follows the order of the product's references and may be empty. A reference whose
     * promotion is invalid adds nothing.
     */
    public List<BasePromo> getFullCatalogPromotionsForProduct(ProductModel product) {
        List<BasePromo> catalogPromos = new ArrayList<>();
        for (CatalogPromoRef catalogPromo : product.getCatalogPromos()) {
            BasePromo catalogPromotion = getCatalogPromo(catalogPromo.id, catalogPromo.getPrice());
            if (catalogPromotion != null) {
                catalogPromos.add(catalogPromotion);
            }
        }
        return catalogPromos;
    }

    /**
     * VIP promotions are not valid for returning non-VIP customers.
     */
    protected boolean promotionIsValid(String promotionId) {
        BasePromo catalogPromo = catalogPromos.get(promotionId);
        if (catalogPromo == null) return false;

        // A promotion counts as VIP when either its category type or its product type is "vip".
        if ("vip".equals(catalogPromo.category.getType()) || "vip".equals(catalogPromo.product.getType())) {
            return !MembershipSegment.isReturningNonVIP(customerSegments);
        }

        return true;
    }

    /**
     * Returns null when the id fails promotionIsValid. Otherwise it builds a new BasePromo from
     * the stored entry and the given price, so two references to one id can carry different
     * prices.
     */
    public BasePromo getCatalogPromo(String id, float price) {
        if (!promotionIsValid(id)) return null;

        BasePromo catalogPromo = catalogPromos.get(id);
        return new BasePromo(catalogPromo, price);
    }
}
