/*
 * Supplies NudityFilterManager to Dagger by passing each get call to the module's provider method,
 * which runs again on every call because nothing is cached here; a null result becomes a
 * NullPointerException carrying the given message, and create builds the factory statically.
 */
package com.evvania.android.di;

import com.evvania.android.managers.catalog.NudityFilterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideNudityFilterManagerFactory implements Factory<NudityFilterManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideNudityFilterManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NudityFilterManager get() {
    return Preconditions.checkNotNull(module.provideNudityFilterManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNudityFilterManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNudityFilterManagerFactory(module);
  }
}
