/*
 * Turns raw navigation items into what the shop screens show, based on the customer's segments and
 * the eligible categories. Each public lookup starts from buildNavigationItemsFilteredBySegments,
 * which drops items hidden for the customer and items whose ancestor chain is broken.
 * eligibleItems then keeps items with no category or a known one, and writes each item's thumbnail
 * and permalink into it. buildMainNavigation links the survivors into parent/child trees and
 * prunes empty branches. The other methods find titles, sibling categories, indices and items by
 * permalink. Nothing is kept between calls.
 */
package com.evvania.android.managers.navigation

import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.StringUtils

class NavigationManager {
    companion object {
        fun buildMainNavigation(
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): List<NavigationItem> {
            // The tree is built from every eligible item, and only then are the primary ones
            // returned, so non-primary items appear solely as children.
            return buildNavigationTree(eligibleItems(navigationItems, categories, customerSegments))
                .filter { it.isPrimary }
        }

        private fun buildNavigationTree(items: List<NavigationItem>): List<NavigationItem> {
            val itemsMappedById = items.associateBy { it.id }.toMutableMap()
            // An unlabeled item is never attached as a child, but it stays in the flat list until
            // pruning.
            items.filter { it.hasLabel() } // skip items without label
                .forEach { item -> item.parentId?.let { itemsMappedById[item.parentId]?.addChild(item) } }

            val sanitizedItems = items.toMutableList()
            removeInvalidTreeItems(sanitizedItems)

            return sanitizedItems

        }

        /**
         * Depth-first: children are pruned before their parent is checked, so a parent whose
         * children were all removed and that has no call to action is removed too.
         */
        private fun removeInvalidTreeItems(items: MutableList<NavigationItem>) {
            with(items.listIterator()) {
                while (hasNext()) {
                    val item = next()

                    if (item.hasChildren()) {
                        removeInvalidTreeItems(item.children)
                    }

                    // item does not have children nor does it have a call to action
                    if (!item.hasChildren() && !item.hasCallToAction()) {
                        remove()
                    }

                    // An item without a thumbnail takes the first non-empty thumbnail among its
                    // remaining children; for example, children with "" and "a.png" give "a.png".
                    if (item.thumbnail.isNullOrEmpty()) {
                        item.thumbnail = item.children.firstOrNull { it.thumbnail.isNotEmpty() }?.thumbnail ?: ""
                    }
                }
            }
        }

        fun buildShopScreenTitle(
            navigationItem: NavigationItem,
            navigationItems: List<NavigationItem>,
            customerSegments: List<String>
        ): String {
            val filteredNavigationItems = buildNavigationItemsFilteredBySegments(customerSegments, navigationItems)
            // The title is the label of the topmost ancestor still present after segment
            // filtering, or the item's own label if it has none.
            val parentItem = findParent(navigationItem, filteredNavigationItems)
            return parentItem.label
        }

        fun buildDisplayableCategories(
            navigationItem: NavigationItem,
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): List<CategoryInfo> {

            val eligibleCategories = CatalogUtils.eligibleCategories(categories, customerSegments)
            val eligibleItems = eligibleItems(navigationItems, eligibleCategories, customerSegments)

            if (navigationItem.isPrimary) {
                return listOf(buildCategoryInfo(navigationItem, eligibleCategories, customerSegments))
            }

            // A non-primary item yields all its siblings with a category, itself included. The
            // passed instance replaces its own entry so the caller's object is the one used.
            return eligibleItems
                .filter { it.parentId == navigationItem.parentId && it.categoryId > 0 }
                .map { if (it.id == navigationItem.id) navigationItem else it }
                .map { buildCategoryInfo(it, eligibleCategories, customerSegments) }
        }

        private fun buildCategoryInfo(
            navItem: NavigationItem,
            eligibleCategories: List<Category>,
            customerSegments: List<String>
        ): CategoryInfo {
            // The item's categoryId must match one of eligibleCategories, or the !! throws.
            val category = CatalogUtils.findCategoryWithId(eligibleCategories, navItem.categoryId)!!
            val parent = CatalogUtils.findParentCategory(category, eligibleCategories.associateBy { it.id })
            val variant =
                CatalogUtils.eligibleCategories(category.variants, customerSegments).firstOrNull()

            return CategoryInfo.fromNavigationItem(navItem, navItem.permalink, category, variant, parent)
        }

        fun eligibleItems(
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): List<NavigationItem> {
            val itemsFilteredBySegments = buildNavigationItemsFilteredBySegments(customerSegments, navigationItems)
            val categoriesAsMap = categories.associateBy { it.id }

            return itemsFilteredBySegments
                .filter { it.categoryId == 0 || (it.categoryId > 0 && categoriesAsMap.containsKey(it.categoryId)) }
                .ifEmpty { emptyList() }
                .onEach {
                    val category = categoriesAsMap[it.categoryId]
                    it.thumbnail = category?.thumbnail
                    it.permalink = permalink(it, categoriesAsMap)
                }
        }

        /**
         * Returns -1 when the item is not in a non-null list, and 0 when the list is null.
         */
        fun buildCurrentIndex(navigationItem: NavigationItem, items: List<CategoryInfo>?) = when (items != null) {
            true -> items.indexOfFirst { navigationItem.id == it.id }
            false -> 0
        }

        fun findNavigationItemWithPermalink(
            permalink: String,
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): NavigationItem? {
            val eligibleCategories = CatalogUtils.eligibleCategories(categories, customerSegments)
            val eligibleItems = eligibleItems(navigationItems, eligibleCategories, customerSegments)

            return eligibleItems
                .filter { it.permalink == "/$permalink" && !it.isPrimary }
                .firstOrNull()
                ?: eligibleCategories
                    .firstOrNull { it.permalink == permalink }
                    ?.let { NavigationItem.fromCategory(it) }
        }

        private fun permalink(item: NavigationItem, categoriesAsMap: Map<Int, Category>): String {
            // Items without a call to action, and non-url items whose category is unknown, get an
            // empty permalink.
            val callToAction = item.callToAction ?: return ""

            if (item.callToActionType == "url") {
                return callToAction.value
            }

            val permalinkParts = mutableListOf<String>()

            val category = categoriesAsMap[item.categoryId] ?: return ""
            permalinkParts.add(category.permalink ?: "")

            val parent = CatalogUtils.findParentCategory(category, categoriesAsMap)

            // When findParentCategory returns a different category, its permalink goes first; for
            // example, parent "shoes" and category "boots" give "/shoes/boots".
            if (parent != category) {
                permalinkParts.add(index = 0, element = parent.permalink ?: "")
            }

            if (item.callToActionType == "filters") {
                // For filters, a further segment is added from pathPart, or from the label when
                // pathPart is empty, after nameAsPermalink.
                val label = if (item.pathPart.isEmpty()) item.label else item.pathPart
                permalinkParts.add(StringUtils.nameAsPermalink(label))
            }

            return "/${permalinkParts.joinToString(separator = "/")}"
        }

        private fun buildNavigationItemsFilteredBySegments(
            customerSegments: List<String>,
            items: List<NavigationItem>
        ): List<NavigationItem> {
            val sanitizedItems = items.map { NavigationItem.from(it) }

            val filtered = sanitizedItems.filter { item ->
                // is there a target segment the user does not belong to? if true, do not show item
                if (item.segments.isNotEmpty() && item.segments.any { customerSegments.intersect(it.values.toSet()).isEmpty() }) {
                    return@filter false
                }

                // does the user belong to at least one excluded segment? if true, do not show item
                if (item.excludedSegments.isNotEmpty() &&
                    item.excludedSegments.any { customerSegments.intersect(it.values.toSet()).isNotEmpty() }
                ) {
                    return@filter false
                }

                return@filter true
            }.toMutableList()

            removeInvalidItems(filtered)

            return filtered
        }

        /**
         * Removes from the passed list of NavigationItem objects any and all
         * items whose parent or some ancestor is missing from the list.
         */
        private fun removeInvalidItems(items: MutableList<NavigationItem>) {
            // The map is built before any removal, but validity depends only on the ancestor
            // chain, so removal order does not change the result.
            val itemsMappedById = items.associateBy { it.id }

            with(items.listIterator()) {
                while (hasNext()) {
                    if (!itemIsValid(next(), itemsMappedById)) {
                        remove()
                    }
                }
            }
        }

        /**
         * Recursively checks whether the passed NavigationItem is valid (has no parent, or its parent is present and valid)
         */
        private fun itemIsValid(item: NavigationItem, items: Map<String, NavigationItem>): Boolean {
            if (item.parentId == null) {
                return true
            }

            val parentId = item.parentId!!

            return if (items.containsKey(parentId)) {
                itemIsValid(items.getValue(parentId), items)
            } else {
                false
            }
        }

        fun findParent(navigationItem: NavigationItem, items: List<NavigationItem>): NavigationItem {
            // group items by their ids
            val itemsMappedById = items.associateBy { it.id }
            val parentId = navigationItem.parentId

            // root
            if (parentId == null || !itemsMappedById.containsKey(parentId)) {
                return navigationItem
            }

            // Recurses upward; for C→B→A with all three present, it returns A.
            return findParent(itemsMappedById.getValue(parentId), items)
        }
    }
}
