/*
 * A process-wide singleton holds a replaceable list of product amids and removes matching entries
 * from category responses or plain amid lists. Nothing is filtered until updateNudityProductsList
 * has supplied the list.
 */
package com.evvania.android.managers.catalog

import com.evvania.android.data.catalog.category.CategoryAPIResponse

class NudityFilterManager private constructor() {
  private val amidsContainingNudity: MutableList<String> = mutableListOf()

  fun updateNudityProductsList(amids: List<String>) {
    amidsContainingNudity.clear()
    amidsContainingNudity.addAll(amids)
  }

  fun filterCategory(category: CategoryAPIResponse): CategoryAPIResponse {
    val filteredProducts = category.products.filterNot { amidsContainingNudity.contains(it.amid) }
    // Lowers the total by the number removed from this page, e.g. total 50 with 20 products of
    // which 3 match gives 47.
    val filteredTotalProducts = category.total - (category.products.size - filteredProducts.size)
    return CategoryAPIResponse(category.filters, filteredProducts, filteredTotalProducts)
  }

  fun filterProducts(amids: List<String>): List<String> {
    return amids.filterNot { amidsContainingNudity.contains(it) }
  }

  companion object {
    @JvmStatic
    val instance: NudityFilterManager by lazy { HOLDER.INSTANCE }
  }

  private object HOLDER {
    val INSTANCE = NudityFilterManager()
  }
}
