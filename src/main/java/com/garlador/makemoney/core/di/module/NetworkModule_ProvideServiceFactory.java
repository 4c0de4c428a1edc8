/*
 * Adapts NetworkModule.provideService to a Dagger Factory: get() first asks the client provider
 * for an OkHttpClient, then has the module build a NetworkService from it, rejecting null. Since
 * this factory is not memoized, a client is requested again on every get().
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideServiceFactory(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public NetworkService get() {
    return provideInstance(module, clientProvider);
  }

  public static NetworkService provideInstance(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    // The client is fetched inside each call, so an unscoped client provider yields a new client
    // per service.
    return proxyProvideService(module, clientProvider.get());
  }

  public static NetworkModule_ProvideServiceFactory create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideServiceFactory(module, clientProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns no service.
   */
  public static NetworkService proxyProvideService(
      NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
