/*
 * Fills CategoryActivity's two injected fields from providers. create stores the providers. Each
 * injectMembers call asks each provider for a value and assigns it through the static inject
 * methods, which write the package-private fields directly, so this class has to share the
 * activity's package.
 */
package com.evvania.android.ui.shop.category;

import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  @Override
  public void injectMembers(CategoryActivity instance) {
    // The repository is set first, then the decorator; each call runs get() again, so whether
    // instances are shared depends on the providers.
    injectRepository(instance, repositoryProvider.get());
    injectPromoBarWidgetDecorator(instance, promoBarWidgetDecoratorProvider.get());
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<CatalogRepository> repositoryProvider,
      Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider) {
    return new CategoryActivity_MembersInjector(repositoryProvider, promoBarWidgetDecoratorProvider);
  }

  public static void injectRepository(CategoryActivity instance, CatalogRepository repository) {
    instance.repository = repository;
  }

  public static void injectPromoBarWidgetDecorator(CategoryActivity instance,
      PromoBarWidgetDecorator promoBarWidgetDecorator) {
    instance.promoBarWidgetDecorator = promoBarWidgetDecorator;
  }

  private final Provider<CatalogRepository> repositoryProvider;

  private final Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider;

  private CategoryActivity_MembersInjector(Provider<CatalogRepository> repositoryProvider,
      Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert promoBarWidgetDecoratorProvider != null;
    this.promoBarWidgetDecoratorProvider = promoBarWidgetDecoratorProvider;
  }
}
