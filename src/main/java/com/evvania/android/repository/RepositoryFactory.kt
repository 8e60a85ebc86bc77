/*
 * Holds one instance of each repository interface, so a caller can take all of them as a single
 * dependency, as the address-add activity does for its view model factory. It only groups
 * constructor arguments and has no behavior.
 */
package com.evvania.android.repository

class RepositoryFactory(
        val customerRepository: CustomerRepository,
        val cartRepository: CartRepository,
        val catalogRepository: CatalogRepository,
        val checkoutRepository: CheckoutRepository,
        val orderRepository: OrderRepository,
        val surveyRepository: SurveyRepository,
        val promotionRepository: PromotionRepository,
        val pageRepository: PageRepository,
        val documentRepository: DocumentRepository,
        val messageRepository: MessageRepository,
        val creatorsRepository: CreatorsRepository,
        val inspirationRepository: InspirationRepository,
        val personalizationRepository: PersonalizationRepository,
)
