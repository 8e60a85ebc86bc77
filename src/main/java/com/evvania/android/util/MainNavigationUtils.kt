/*
 * Turns navigation items and catalog categories into what the main navigation and the category
 * screens show, through static functions that take every input as arguments. buildValidItems is
 * the shared first step. It keeps the items whose segments match the customer's and whose category
 * exists, and sets their category permalinks. buildMainNavigation links those items into trees,
 * prunes empty branches and keeps the primary roots. The other functions use findParent to resolve
 * top-level ancestors, which pick sibling categories, a screen title or the item a permalink
 * points to.
 */
package com.evvania.android.util

import com.evvania.android.data.Segment
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.ui.catalog.category.CategoryInfo

class MainNavigationUtils {
    companion object {
        /**
         * Returns the objects made by NavigationItem.from, which setPermalink below mutates.
         */
        @JvmStatic
        fun buildValidItems(
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): List<NavigationItem> {
            // Filter the navigation by current customer segments
            val filteredByCSItems = buildNavigationItemsFilteredBySegments(
                customerSegments,
                navigationItems
            )

            // Indexed by id for lookups, and the later category wins on a duplicate id. Items with
            // a negative categoryId fit neither case of the filter below and are dropped.
            val categoriesMap: MutableMap<Int, Category> = LinkedHashMap()
            for (category in categories) {
                categoriesMap[category.id] = category
            }

            // Keep navigation items without a category (ID 0 = no category)
            // or whose category exists
            val validItems = filteredByCSItems.filter { item ->
                item.categoryId == 0 || item.categoryId > 0 && categoriesMap.containsKey(
                    item.categoryId
                )
            }.ifEmpty { emptyList() }

            // Add category permalinks to the related items
            for (item in validItems) {
                // The filter already found every positive id in categoriesMap, so the item takes
                // its category's permalink; items with id 0 keep their own.
                if (item.categoryId > 0) {
                    val category = categoriesMap[item.categoryId]
                    item.setPermalink(category?.permalink)
                }
            }
            return validItems
        }

        /**
         * Follows parentId links up through items and returns the topmost ancestor, or
         * navigationItem itself when its parent is not in items. For C→B→A, with A's parent
         * absent, it returns A. The id map is rebuilt at every level.
         */
        @JvmStatic
        fun findParent(
            navigationItem: NavigationItem,
            items: List<NavigationItem>
        ): NavigationItem {
            val itemsById = items.associateBy { it.id }

            return if (itemsById.containsKey(navigationItem.parentId)) {
                findParent(
                    itemsById.getValue(navigationItem.parentId),
                    items
                )
            } else navigationItem
        }

        fun buildMainNavigation(
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): List<NavigationItem> {
            val validItems =
                buildValidItems(
                    navigationItems,
                    categories,
                    customerSegments
                )
            val tree = buildNavigationTree(validItems)
            return tree.filter { it.isPrimary }
        }

        private fun buildNavigationTree(items: List<NavigationItem>): List<NavigationItem> {
            val itemsById = items.associateBy { it.id }
            // The flat list keeps every valid item, children included. The tree lives in the
            // children lists built below, and pruning edits both.
            val tree = items.toMutableList()

            // Only labeled items are attached, and only when their parent is in items; unlabeled
            // items and orphans stay flat entries only.
            items.filter { it.hasLabel() }.forEach { item ->
                val isTopLevel = item.parentId == null
                if (isTopLevel) {
                    return@forEach
                }

                val parent = itemsById[item.parentId] ?: return@forEach
                parent.addChild(item)
            }

            removeInvalidTreeItems(tree)

            return tree
        }

        /**
         * Prunes depth first, changing each children list in place through its iterator. A parent
         * is judged after its children are cleaned, so one left with no children survives only if
         * it has a call to action.
         */
        private fun removeInvalidTreeItems(tree: MutableList<NavigationItem>) {
            val iterator = tree.listIterator()

            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.hasChildren()) {
                    removeInvalidTreeItems(item.children)
                }

                // Drop items that have neither children nor a call to action
                val isValid = item.hasChildren() || item.hasCallToAction()

                if (!isValid) {
                    iterator.remove()
                }
            }
        }

        private fun buildNavigationItemsFilteredBySegments(
            customerSegments: List<String>,
            items: List<NavigationItem>
        ): List<NavigationItem> {
            val itemsModels: MutableList<NavigationItem> = ArrayList()

            items.forEach { item -> itemsModels.add(NavigationItem.from(item)) }

            val filteredByCSItems: MutableList<NavigationItem> = ArrayList()

            // An item with no segments is kept, because all on an empty list is true. With
            // customer segments [A, B], an item with segment values [B, C] and [D] is dropped,
            // since [D] shares nothing.
            for (itemModel in itemsModels) {
                // Every segment of the item must share a value with the customer segments
                val matches = itemModel.segments.all { segment: Segment ->
                    customerSegments.intersect(
                        segment.values
                    ).isNotEmpty()
                }
                if (matches) {
                    filteredByCSItems.add(itemModel)
                }
            }
            return filteredByCSItems
        }

        fun buildDisplayableCategories(
            navigationItem: NavigationItem,
            items: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>
        ): List<CategoryInfo> {
            val segmentedCategories =
                CatalogUtils.eligibleCategories(categories, customerSegments)

            // Category variants for the customer segments
            val segmentedVariants =
                CatalogUtils.variantsByCustomerSegments(categories, customerSegments)

            // Checked against the eligible categories, so items pointing at a category outside
            // them are dropped.
            val allowedItems = buildValidItems(
                items,
                segmentedCategories,
                customerSegments
            )

            // A top-level Navigation Item is displayed as a single category
            if (navigationItem.isPrimary) {
                // No parent is passed, so the permalink gets a leading slash ("shoes" gives
                // "/shoes"). The item's categoryId must match an eligible category, or the lookup
                // in buildCategoryInfo throws.
                return listOf(
                    buildCategoryInfo(
                        navigationItem,
                        null,
                        segmentedCategories,
                        segmentedVariants
                    )
                )
            }

            // Otherwise, display the items that share the selected item's parent
            // and point to a category
            val displayableCategoryItems = ArrayList(
                allowedItems.filter { item: NavigationItem ->
                    item.parentId == navigationItem.parentId && item.categoryId > 0
                }
            )

            val result: MutableList<CategoryInfo> = ArrayList()

            // Each sibling is paired with its top-level ancestor within allowedItems, whose
            // permalink becomes its prefix.
            for (item in displayableCategoryItems) {
                result.add(
                    buildCategoryInfo(
                        item,
                        findParent(item, allowedItems),
                        segmentedCategories,
                        segmentedVariants
                    )
                )
            }
            return result
        }

        private fun buildCategoryInfo(
            item: NavigationItem,
            itemParent: NavigationItem?,
            segmentedCategories: List<Category>,
            segmentedVariants: List<Category>
        ): CategoryInfo {
            // The !! requires a matching category; buildValidItems already found the ids of
            // allowedItems in segmentedCategories.
            val category = CatalogUtils.findCategoryWithId(
                segmentedCategories,
                item.categoryId
            )!!
            val variants =
                CatalogUtils.findCategoryWithParentId(segmentedVariants, item.categoryId)
            val parentPermalink = itemParent?.permalink ?: ""
            // "women" and "shoes" give "women/shoes". Equal permalinks, as when findParent
            // returned the item itself, give just "shoes", and no parent gives "/shoes".
            val fullPermalink =
                if (parentPermalink == item.permalink) item.permalink else String.format(
                    "%s/%s",
                    parentPermalink,
                    item.permalink
                )
            return CategoryInfo.fromNavigationItem(item, fullPermalink, category, variants, null)
        }

        fun buildScreenTitle(navigationItem: NavigationItem, items: List<NavigationItem>): String {
            return findParent(navigationItem, items).label
        }

        fun findNavigationItemWithPermalink(
            permalink: String,
            navigationItems: List<NavigationItem>,
            categories: List<Category>,
            customerSegments: List<String>,
            item: NavigationItem?
        ): NavigationItem? {
            val validItems = buildValidItems(
                navigationItems,
                categories,
                customerSegments
            )
            var parentSelected: NavigationItem? = null

            // If there is a selected Navigation Item, only items under the same top-level
            // parent match the permalink; otherwise no filtering is needed
            if (item != null) {
                // Resolved in the unfiltered navigationItems, so even a selected item that
                // buildValidItems dropped still sets the ancestor filter.
                parentSelected = findParent(item, navigationItems)
            }
            // The val copy lets the lambda treat it as non-null after the null check, which a
            // captured var would not allow.
            val parentSelected1 = parentSelected

            // Ancestors are compared by id, and the first match in list order wins when several
            // items share the permalink.
            val tappedItem = validItems.firstOrNull { candidate ->
                permalink == candidate.permalink && (parentSelected1 == null || parentSelected1.id == findParent(
                    candidate,
                    navigationItems
                ).id)
            }

            if (tappedItem != null) {
                return tappedItem
            }

            // If the permalink matches an existing Category, a virtual Navigation Item
            // is built from it
            val tappedCategory = categories.firstOrNull { category: Category -> permalink == category.permalink }

            // Searches the unfiltered categories, with no segment or ancestor check, and returns
            // null when no permalink matches.
            return tappedCategory?.let { category -> NavigationItem.fromCategory(category) }
        }
    }
}
