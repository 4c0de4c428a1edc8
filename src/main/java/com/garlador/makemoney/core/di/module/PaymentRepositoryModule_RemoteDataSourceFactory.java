/*
 * Supplies the payment data source by calling PaymentRepositoryModule.remoteDataSource and
 * refusing a null result. The get, provideInstance and proxyRemoteDataSource methods form one
 * chain, so every get reaches the module again, and nothing is cached here. The constructor and
 * create only hold the module.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.source.PaymentDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentRepositoryModule_RemoteDataSourceFactory implements Factory<PaymentDataSource> {
  private final PaymentRepositoryModule module;

  public PaymentRepositoryModule_RemoteDataSourceFactory(PaymentRepositoryModule module) {
    this.module = module;
  }

  @Override
  public PaymentDataSource get() {
    return provideInstance(module);
  }

  public static PaymentDataSource provideInstance(PaymentRepositoryModule module) {
    return proxyRemoteDataSource(module);
  }

  public static PaymentRepositoryModule_RemoteDataSourceFactory create(PaymentRepositoryModule module) {
    return new PaymentRepositoryModule_RemoteDataSourceFactory(module);
  }

  public static PaymentDataSource proxyRemoteDataSource(PaymentRepositoryModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // remoteDataSource returns null, so a caller of get never receives null.
    return Preconditions.checkNotNull(instance.remoteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
