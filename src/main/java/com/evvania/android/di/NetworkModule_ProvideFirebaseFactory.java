/*
 * Supplies the FirebaseProvider through NetworkModule.provideFirebase, which takes no inputs.
 */
package com.evvania.android.di;

import com.evvania.android.util.FirebaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFirebaseFactory
    implements Factory<FirebaseProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideFirebaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FirebaseProvider get() {
    // Returns the result of FirebaseProvider.getInstance() on each call; null throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFirebaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFirebaseFactory(module);
  }
}
