/*
 * Dagger factory that builds DateUtil from an AppExecutors and a NetworkService. It keeps the two
 * providers, and each get resolves both and passes them to the constructor, so every call yields a
 * new DateUtil.
 */
package com.garlador.makemoney.ui.util;

import com.garlador.makemoney.core.data.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateUtil_Factory implements Factory<DateUtil> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public DateUtil_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public DateUtil get() {
    return provideInstance(appExecutorsProvider, networkServiceProvider);
  }

  public static DateUtil provideInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<NetworkService> networkServiceProvider) {
    // Both providers are queried again on every call, executors first, then the network service.
    return new DateUtil(appExecutorsProvider.get(), networkServiceProvider.get());
  }

  public static DateUtil_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new DateUtil_Factory(appExecutorsProvider, networkServiceProvider);
  }

  /**
   * Bypasses providers for callers that already hold both dependencies.
   */
  public static DateUtil newDateUtil(AppExecutors appExecutors, NetworkService networkService) {
    return new DateUtil(appExecutors, networkService);
  }
}
