package com.evvania.android.di;

import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePromoBarDecoratorFactory implements Factory<PromoBarWidgetDecorator> {
  /**
   * The decorator needs no dependencies; a null result from the module throws.
   */
  public static PromoBarWidgetDecorator proxyProvidePromoBarDecorator(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePromoBarDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
