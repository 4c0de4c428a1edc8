/*
 * Adapts NetworkModule.provideApiFactory to a Dagger Factory that takes no dependencies. Each
 * get() calls the module again and rejects a null OkHttpClient.
 */
package com.garlador.makemoney.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiFactoryFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(NetworkModule module) {
    return proxyProvideApiFactory(module);
  }

  public static NetworkModule_ProvideApiFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiFactoryFactory(module);
  }

  /**
   * A null client from the module becomes a NullPointerException with this message.
   */
  public static OkHttpClient proxyProvideApiFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
