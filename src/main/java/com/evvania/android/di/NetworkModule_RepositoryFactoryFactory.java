/*
 * Builds the RepositoryFactory for the dependency graph by asking each stored repository provider
 * for an instance and handing all of them, in a fixed order, to NetworkModule.repositoryFactory.
 * Construction and create only store the module and the providers; no repository is requested
 * until get runs, and each get call asks every provider again. The constructor, create and get all
 * list the repositories in one order, with catalog first and personalization last, matching the
 * field declarations.
 */
package com.evvania.android.di;

import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.repository.CreatorsRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.DocumentRepository;
import com.evvania.android.repository.InspirationRepository;
import com.evvania.android.repository.MessageRepository;
import com.evvania.android.repository.OrderRepository;
import com.evvania.android.repository.PageRepository;
import com.evvania.android.repository.PersonalizationRepository;
import com.evvania.android.repository.PromotionRepository;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the RepositoryFactory that bundles all thirteen repositories. It depends on
 * their providers, not on the repository instances.
 */
public final class NetworkModule_RepositoryFactoryFactory implements Factory<RepositoryFactory> {
  /**
   * The module whose repositoryFactory method does the actual assembly; the same module object
   * serves every get call on this factory.
   */
  private final NetworkModule module;

  /**
   * Each provider is final and set once in the constructor, so the sources cannot change after
   * construction. None is checked for null here, so a null provider only shows up as a
   * NullPointerException when get calls it.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<CreatorsRepository> creatorsRepositoryProvider;

  private final Provider<InspirationRepository> inspirationRepositoryProvider;

  private final Provider<PersonalizationRepository> personalizationRepositoryProvider;

  /**
   * Only assigns fields, so building this factory requests no repository and cannot fail because
   * one is unavailable; any such failure surfaces later, inside get.
   */
  public NetworkModule_RepositoryFactoryFactory(NetworkModule module,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<CreatorsRepository> creatorsRepositoryProvider,
      Provider<InspirationRepository> inspirationRepositoryProvider,
      Provider<PersonalizationRepository> personalizationRepositoryProvider) {
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.creatorsRepositoryProvider = creatorsRepositoryProvider;
    this.inspirationRepositoryProvider = inspirationRepositoryProvider;
    this.personalizationRepositoryProvider = personalizationRepositoryProvider;
  }

  /**
   * All thirteen providers are resolved eagerly, left to right in argument order, before
   * module.repositoryFactory runs. Whether this yields fresh or shared repositories depends on
   * each provider's scope. A null RepositoryFactory throws NullPointerException. The argument
   * types are all distinct, so a reordering that no longer matches the module's parameter list
   * fails to compile.
   */
  @Override
  public RepositoryFactory get() {
    // If any provider throws, Java's left-to-right argument evaluation means the providers after
    // it are never called and module.repositoryFactory does not run, so no partly built
    // RepositoryFactory is returned. The checkNotNull message is the exception text seen when the
    // module returns null.
    return Preconditions.checkNotNull(module.repositoryFactory(catalogRepositoryProvider.get(), customerRepositoryProvider.get(), cartRepositoryProvider.get(), checkoutRepositoryProvider.get(), orderRepositoryProvider.get(), surveyRepositoryProvider.get(), promotionRepositoryProvider.get(), pageRepositoryProvider.get(), documentRepositoryProvider.get(), messageRepositoryProvider.get(), creatorsRepositoryProvider.get(), inspirationRepositoryProvider.get(), personalizationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen arguments (the module plus
   * thirteen providers) in the same order. It returns a new, independent factory on every call and
   * does no validation of its own.
   */
  public static NetworkModule_RepositoryFactoryFactory create(NetworkModule module,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<CreatorsRepository> creatorsRepositoryProvider,
      Provider<InspirationRepository> inspirationRepositoryProvider,
      Provider<PersonalizationRepository> personalizationRepositoryProvider) {
    return new NetworkModule_RepositoryFactoryFactory(module, catalogRepositoryProvider, customerRepositoryProvider, cartRepositoryProvider, checkoutRepositoryProvider, orderRepositoryProvider, surveyRepositoryProvider, promotionRepositoryProvider, pageRepositoryProvider, documentRepositoryProvider, messageRepositoryProvider, creatorsRepositoryProvider, inspirationRepositoryProvider, personalizationRepositoryProvider);
  }
}
