/*
 * Dagger factory for PromoBarWidgetDecorator, which needs no dependencies. get() delegates to the
 * static proxy method, which calls the module and rejects a null result with checkNotNull.
 */
package com.evvania.android.di;

import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePromoBarDecoratorFactory implements Factory<PromoBarWidgetDecorator> {
  private final NetworkModule module;

  public NetworkModule_ProvidePromoBarDecoratorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PromoBarWidgetDecorator get() {
    return proxyProvidePromoBarDecorator(module);
  }

  public static NetworkModule_ProvidePromoBarDecoratorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePromoBarDecoratorFactory(module);
  }
  /**
   * Being static, this lets other generated code get a decorator from a module instance without
   * building the factory.
   */
  public static PromoBarWidgetDecorator proxyProvidePromoBarDecorator(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePromoBarDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
