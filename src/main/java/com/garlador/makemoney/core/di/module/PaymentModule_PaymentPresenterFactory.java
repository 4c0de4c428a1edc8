/*
 * Adapts PaymentModule.paymentPresenter to a Dagger Factory. It keeps providers for the payment
 * repository, user repository and ad object and resolves all three on each get() before calling
 * the module. No caching happens here; DaggerAppComponent wraps it in DoubleCheck, so
 * PaymentFragment and PaymentDialog in one child graph receive the same presenter. A null
 * presenter from the module is turned into a NullPointerException.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.repository.PaymentRepository;
import com.garlador.makemoney.core.data.repository.UserRepository;
import com.garlador.makemoney.ui.payment.PaymentContract;
import com.startapp.android.publish.adsCommon.StartAppAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_PaymentPresenterFactory
    implements Factory<PaymentContract.Presenter> {
  private final PaymentModule module;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StartAppAd> startAppAdProvider;

  /**
   * Holds providers rather than values, so creating the factory does not build either repository
   * or the ad object.
   */
  public PaymentModule_PaymentPresenterFactory(
      PaymentModule module,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    this.module = module;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.startAppAdProvider = startAppAdProvider;
  }

  @Override
  public PaymentContract.Presenter get() {
    return provideInstance(
        module, paymentRepositoryProvider, userRepositoryProvider, startAppAdProvider);
  }

  public static PaymentContract.Presenter provideInstance(
      PaymentModule module,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    // Resolves its arguments left to right: the payment repository, which in DaggerAppComponent
    // builds its data source on first use, then the user repository, then the ad object.
    return proxyPaymentPresenter(
        module,
        paymentRepositoryProvider.get(),
        userRepositoryProvider.get(),
        startAppAdProvider.get());
  }

  public static PaymentModule_PaymentPresenterFactory create(
      PaymentModule module,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    return new PaymentModule_PaymentPresenterFactory(
        module, paymentRepositoryProvider, userRepositoryProvider, startAppAdProvider);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, so get() never
   * returns null.
   */
  public static PaymentContract.Presenter proxyPaymentPresenter(
      PaymentModule instance,
      PaymentRepository paymentRepository,
      UserRepository userRepository,
      StartAppAd startAppAd) {
    return Preconditions.checkNotNull(
        instance.paymentPresenter(paymentRepository, userRepository, startAppAd),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
