/*
 * Dagger factory that builds an InboxInfo from a Context provider and a Settings provider. The
 * static create method wraps the two providers in a factory. The static provideInstance does the
 * actual construction, so get() and direct static callers share one path.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import android.content.Context;

import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxInfo_Factory implements Factory<InboxInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public InboxInfo_Factory(Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InboxInfo get() {
    // No caching here: every call resolves both providers and returns a new InboxInfo.
    return provideInstance(contextProvider, settingsProvider);
  }

  public static InboxInfo provideInstance(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    return new InboxInfo(contextProvider.get(), settingsProvider.get());
  }

  public static InboxInfo_Factory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    return new InboxInfo_Factory(contextProvider, settingsProvider);
  }
}
