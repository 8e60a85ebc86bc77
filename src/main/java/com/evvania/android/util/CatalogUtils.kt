package com.evvania.android.util

import com.evvania.android.data.catalog.category.Category

object CatalogUtils {

    /**
     * Fonction de calcul des catégories éligibles au customer à partir des segments de la customer
     * Elle indique pour chaque catégorie si
     *  - la catégorie est vide sans condition
     *  - la catégorie contient des conditions et que ces conditions ne sont pas remplit par au moins un segments du customer
     *  - la catégorie contient des conditions qui collent avec un des segments du customer
     *
     *  On obtient donc une liste de catégories éligibles au customer.
     */
    @JvmStatic
    fun eligibleCategories(categories: List<Category>?, customerSegments: List<String>): List<Category> {
        val eligibleCategories = (categories.orEmpty()).filter { category ->
            val hasCategorySegmentRestriction = category.conditions.any {
                // A "segments" list that shares no value with the customer, or an
                // "excluded-segments" list that shares any, hides the category. Empty value lists
                // and other types never hide it.
                when (it.type) {
                    "segments" -> it.values.isNotEmpty() && it.values.intersect(customerSegments).isEmpty()
                    "excluded-segments" -> it.values.isNotEmpty() && it.values.intersect(customerSegments).isNotEmpty()
                    else -> false
                }
            }
            !hasCategorySegmentRestriction
        }
        // Only eligible categories are sorted by position.
        return eligibleCategories.sortedBy { it.position }
    }

    @JvmStatic
    fun findCategoryWithId(list: List<Category>?, id: Int): Category? = (list.orEmpty())
            .firstOrNull { it.id > 0 && it.id == id }

    /**
     * The categories' variants that are eligible for the customer segments.
     */
    fun variantsByCustomerSegments(categories: List<Category>, customerSegments: List<String>): List<Category> =
        eligibleCategories(categories.flatMap { it.variants }, customerSegments)

    fun findCategoryWithParentId(list: List<Category>?, parentId: Int): Category? = (list.orEmpty())
            .firstOrNull { it.parentId == parentId }

    /**
     * Follows parentId until it is missing from the map and returns that top category. A cycle in
     * the map recurses without end.
     */
    fun findParentCategory(category: Category, categoriesMap: Map<Int, Category>): Category {
        return when (!categoriesMap.containsKey(category.parentId)) {
            true -> category
            false -> findParentCategory(categoriesMap.getValue(category.parentId), categoriesMap)
        }
    }
}
