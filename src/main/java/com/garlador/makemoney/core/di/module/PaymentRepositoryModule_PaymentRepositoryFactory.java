/*
 * Adapts PaymentRepositoryModule.paymentRepository to a Dagger Factory: get() resolves the
 * PaymentDataSource provider and hands the data source to the module, rejecting a null repository.
 * The factory itself caches nothing, so each get() builds a new repository; DaggerAppComponent
 * memoizes it per child graph, which also means the unscoped data source provider is asked only
 * once there.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.repository.PaymentRepository;
import com.garlador.makemoney.core.data.source.PaymentDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentRepositoryModule_PaymentRepositoryFactory
    implements Factory<PaymentRepository> {
  private final PaymentRepositoryModule module;

  private final Provider<PaymentDataSource> remoteDataSourceProvider;

  public PaymentRepositoryModule_PaymentRepositoryFactory(
      PaymentRepositoryModule module, Provider<PaymentDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PaymentRepository get() {
    return provideInstance(module, remoteDataSourceProvider);
  }

  public static PaymentRepository provideInstance(
      PaymentRepositoryModule module, Provider<PaymentDataSource> remoteDataSourceProvider) {
    // The data source is resolved at call time, not when the factory is created.
    return proxyPaymentRepository(module, remoteDataSourceProvider.get());
  }

  public static PaymentRepositoryModule_PaymentRepositoryFactory create(
      PaymentRepositoryModule module, Provider<PaymentDataSource> remoteDataSourceProvider) {
    return new PaymentRepositoryModule_PaymentRepositoryFactory(
        module, remoteDataSourceProvider);
  }

  /**
   * A null repository from the module becomes a NullPointerException carrying this message.
   */
  public static PaymentRepository proxyPaymentRepository(
      PaymentRepositoryModule instance, PaymentDataSource remoteDataSource) {
    return Preconditions.checkNotNull(
        instance.paymentRepository(remoteDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
