/*
 * Turns CMS documents into values the app shows: it filters documents by type, picks the variant
 * that fits a customer's segments, finds a document by permalink and domain, and builds homepage
 * item lists by walking element trees. A homepage section is located through a top-level element
 * whose own CTA, or a descendant's CTA, equals a section marker. Content is then read from the
 * first matching elements in depth-first, parent-before-child order. All helpers are stateless
 * functions on the companion object, so they can be called in any order.
 */
package com.evvania.android.data.cms

import com.evvania.android.data.catalog.category.ItemWrapper
import com.evvania.android.data.home.HomepageContent
import com.evvania.android.data.home.HomepageItemContent

class DocumentUtils {

    companion object {
        /**
         * Section markers are compared with element CTA values by findSection, not with element
         * types.
         */
        private const val HERO_SECTION = "hero-section"
        private const val COLLECTIONS_SECTION = "collections-section"
        private const val OFFERS_SECTION = "offers-section"
        private const val CATEGORIES_SECTION = "categories-section"

        /**
         * Each filter keeps documents in their input order, and the type match is exact and
         * case-sensitive.
         */
        fun inlineDocuments(documents: List<Document>) = documents.filter { it.type == "inline" }

        fun pageDocuments(documents: List<Document>) = documents.filter { it.type == "page" }

        fun pageAndInlineDocuments(documents: List<Document>) = documents.filter { it.type == "page" || it.type == "inline" }

        fun categoryDocuments(documents: List<Document>) = documents.filter { it.type == "category" }

        /**
         * Index 0 is the default: the first later variant whose every segment group shares a value
         * with customerSegments, and whose every excluded group shares none, wins; otherwise
         * variants[0] is returned. For example, for customer ["vip"], a variant with segments
         * [[vip, new]] and no exclusions is chosen, but adding excludedSegments [[vip]] rejects
         * it.
         */
        fun documentVariant(document: Document, customerSegments: List<String>): DocumentVariant {

            var variant = document.variants.subList(1, document.variants.size).firstOrNull { chosenVariant ->

                if (chosenVariant.segments.isNotEmpty()) {
                    // Groups must all match, while values within a group are alternatives: one
                    // group with no customer value rejects the variant.
                    chosenVariant.segments.forEach {
                        if (customerSegments.intersect(it.values.toSet()).isEmpty() && chosenVariant.segments.isNotEmpty()) {
                            return@firstOrNull false
                        }
                    }
                }

                if (chosenVariant.excludedSegments.isNotEmpty()) {
                    // Any overlap with an excluded group rejects the variant, even when its
                    // required segments matched.
                    chosenVariant.excludedSegments.forEach {
                        if (customerSegments.intersect(it.values.toSet()).isNotEmpty() && chosenVariant.excludedSegments.isNotEmpty()) {
                            return@firstOrNull false
                        }
                    }
                }

                // A variant with no segments and no exclusions always matches.
                return@firstOrNull true
            }

            if (variant == null && document.variants.isNotEmpty()) {
                variant = document.variants[0]
            }

            return variant!!
        }

        fun categoryDocumentVariant(categoryId: Int, documents: List<Document>, customerSegments: List<String>): DocumentVariant? {
            // Only the first category document with this id is used, and the result is null when
            // none matches.
            return categoryDocuments(documents).find { it.categoryId == categoryId }?.let {
                documentVariant(it, customerSegments)
            }
        }

        /**
         * Walking backwards makes each order an index into items as they were before any
         * insertion, when elements are sorted by ascending order. With items [a,b,c,d] and orders
         * 1 and 3, inserting 3 and then 1 gives [a,E1,b,c,E3,d], so E3 still sits before d.
         */
        fun injectElementsInCategory(elements: List<ElementItem<Content>>, items: ArrayList<ItemWrapper<*>>) {
            for (element in elements.asReversed()) {
                val elementOrder = element.order()
                // An order equal to or past the current size, which grows with each insertion, is
                // skipped, so elements are never appended at the end.
                if (elementOrder < items.size) {
                    items.add(elementOrder, ItemWrapper.element(element))
                }
            }
        }

        fun document(permalink: String, documents: List<Document>): Document? {
            val validDomains = listOf("store.example")
            // Only documents on the listed domains with an exact permalink match are kept, and the
            // result is null when none remain.
            val filteredDocuments = documents.filter { permalink == it.permalink && validDomains.contains(it.domain) }
            // Prioritize the current domain over others
            return filteredDocuments.firstOrNull { it.domain == "store.example" }
        }

        /**
         * A null document yields four empty lists, and each section missing from the document
         * yields its own empty list.
         */
        fun homepageContent(document: Document?): HomepageContent {
            val hero = homepageSectionContent(document, HERO_SECTION)
            val categories = homepageCategoriesContent(document)
            val offers = homepageSectionContent(document, OFFERS_SECTION)
            val collections = homepageSectionContent(document, COLLECTIONS_SECTION)
            return HomepageContent(hero, categories, offers, collections)
        }

        private fun homepageCategoriesContent(document: Document?): List<HomepageItemContent> {
            if (document == null) {
                return emptyList()
            }

            // findSection returns the top-level element that contains the marker, so buttons are
            // gathered from that whole element.
            val section = findSection(document.elements(), CATEGORIES_SECTION) ?: return emptyList()
            // Buttons are collected at every depth in parent-before-child order, nested ones
            // included.
            val buttonElements = buildFilteredCollection<ElementItem<Content>>(extractElements(section, "button"))
            return buttonElements.map { buttonElement ->
                val buttonContent = buttonElement.content as ContentButton
                // Each button's content must be a ContentButton for the cast to succeed. Only
                // text, CTA and tracking info are filled, and the other fields stay blank.
                HomepageItemContent("", "", buttonContent.text, buttonElement.cta(), "", buttonElement.trackingInfo())
            }
        }

        private fun homepageSectionContent(document: Document?, section: String): List<HomepageItemContent> {
            if (document == null) {
                return emptyList()
            }

            val heroSection = findSection(document.elements(), section) ?: return emptyList()
            // Only the first carousel found depth-first is read, and without one the section gives
            // an empty list.
            val carouselElement = extractElement(heroSection, "carousel")
            // Slides are ordered by position rather than by tree order. Each text field comes from
            // the first element of that type in the slide, the slide itself included, and a
            // missing element gives an empty string.
            return carouselElement?.children()?.sortedBy { it.position }?.map { itemElement ->

                val title = (extractElement(itemElement, "heading")?.content as ContentHeading?)?.text ?: ""
                val description = (extractElement(itemElement, "text")?.content as ContentText?)?.text ?: ""
                val buttonText = (extractElement(itemElement, "button")?.content as ContentButton?)?.text ?: ""
                // CTA and tracking info come from the slide or from its first descendant that has
                // one, found by the same depth-first search.
                val callToAction = extractCallToActionFromElement(itemElement)
                val imageUrl = (extractElement(itemElement, "media")?.content as ContentMedia?)?.src ?: ""
                val trackingInfo = extractTrackingInfoFromElement(itemElement)

                HomepageItemContent(title, description, buttonText, callToAction, imageUrl, trackingInfo)

            } ?: emptyList()
        }

        /**
         * Reads a layout in which each child of the first top-level element becomes one item, with
         * its text used as the description. A null document or one without elements gives an empty
         * list.
         */
        fun legacyCollectionContent(document: Document?): List<HomepageItemContent> {
            if (document == null) {
                return emptyList()
            }

            // Extract collection element
            val element = document.elements().firstOrNull() ?: return emptyList()

            // The collections are the children of the first element
            return element.children().map { categoryElement ->
                val name = (extractElement(categoryElement, "text")?.content as ContentText?)?.text ?: ""
                val callToAction = extractCallToActionFromElement(categoryElement)
                val imageUrl = (extractElement(categoryElement, "media")?.content as ContentMedia?)?.src ?: ""
                HomepageItemContent("", name, "", callToAction, imageUrl, null) // Title and button text are always left blank
            }
        }

        /**
         * Search is depth-first with the parent before its children, and the first non-empty CTA
         * wins. An element whose hasCta is true returns cta() even when it is empty, and its
         * parent then moves on to the next sibling.
         */
        private fun extractCallToActionFromElement(element: ElementItem<Content>): String {
            // Extract the CTA from either the element itself or its first descendant to have one
            if (element.hasCta()) {
                return element.cta()
            }
            for (child in element.children()) {
                val nestedCta = extractCallToActionFromElement(child)
                if (nestedCta.isNotEmpty()) {
                    return nestedCta
                }
            }
            return ""
        }

        /**
         * Same depth-first search as the CTA lookup; null means no element in the subtree carries
         * tracking info.
         */
        private fun extractTrackingInfoFromElement(element: ElementItem<Content>): TrackingInfo? {
            // Extract the TrackingInfo from either the element itself or its first descendant to have one
            if (element.hasTrackingInfo()) {
                return element.trackingInfo()
            }
            for (child in element.children()) {
                val nestedTrackingInfo = extractTrackingInfoFromElement(child)
                if (nestedTrackingInfo != null) {
                    return nestedTrackingInfo
                }
            }
            return null
        }

        /**
         * Pre-order depth-first search that tests the root itself first and returns the first
         * match, or null.
         */
        private fun extractElement(rootElement: ElementItem<Content>, type: String): ElementItem<Content>? {
            if (rootElement.type == type) {
                return rootElement
            }
            for (child in rootElement.children()) {
                val result = extractElement(child, type)
                if (result != null) {
                    return result
                }
            }
            return null
        }

        /**
         * Keeps only elements that are instances of T. Because T is reified it is checked at
         * runtime, but its own type arguments are erased.
         */
        private inline fun <reified T> buildFilteredCollection(elements: List<Any?>): List<T> {
            return elements.filterIsInstance<T>()
        }

        /**
         * Returns every element of the given type in the subtree, root included, in
         * parent-before-child order.
         */
        private fun extractElements(
            rootElement: ElementItem<Content>,
            type: String
        ): List<ElementItem<Content>> {

            val elements = mutableListOf<ElementItem<Content>>()
            // The recursion fills one shared list instead of merging results from each child.
            extractElementsRecursive(rootElement, type, elements)
            return elements
        }

        private fun extractElementsRecursive(
            element: ElementItem<Content>,
            type: String,
            collectedElements: MutableList<ElementItem<Content>>
        ) {
            // If the current element matches the given type, add it to the list
            if (element.type == type) {
                collectedElements.add(element)
            }

            // Collect matching elements among the descendants as well
            for (child in element.children()) {
                extractElementsRecursive(child, type, collectedElements)
            }
        }

        /**
         * Returns the top-level element itself, not the nested match, when its own CTA or any
         * descendant's CTA equals the marker. The first top-level match in list order wins.
         */
        private fun findSection(elements: List<ElementItem<Content>>, section: String): ElementItem<Content>? {
            for (element in elements) {
                if (element.cta() == section) {
                    return element
                }
                if (containsSection(element, section)) {
                    return element
                }
            }
            return null
        }

        /**
         * Checks descendants at every depth but not the element itself, which findSection has
         * already tested.
         */
        private fun containsSection(element: ElementItem<Content>, section: String): Boolean {
            for (child in element.children()) {
                if (child.cta() == section || containsSection(child, section)) {
                    return true
                }
            }
            return false
        }
    }
}
