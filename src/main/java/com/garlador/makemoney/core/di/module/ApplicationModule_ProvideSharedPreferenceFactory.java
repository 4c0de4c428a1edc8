/*
 * Adapts ApplicationModule.provideSharedPreference to a Dagger Factory: get() asks the Context
 * provider for a context, hands it to the module, and rejects a null result. No value is cached,
 * so each get() repeats the module call unless the caller memoizes the provider.
 */
package com.garlador.makemoney.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferenceFactory
    implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferenceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Static so callers can build the value from providers without creating a factory object; the
   * provider is resolved on every call.
   */
  public static SharedPreferences provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideSharedPreference(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferenceFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, keeping the
   * non-null contract of the Factory.
   */
  public static SharedPreferences proxyProvideSharedPreference(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
