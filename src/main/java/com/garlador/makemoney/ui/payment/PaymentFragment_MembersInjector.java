/*
 * Sets PaymentFragment's presenter field from a provider. injectMembers fetches one presenter per
 * call and assigns it through injectPresenter.
 */
package com.garlador.makemoney.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentContract.Presenter> presenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentContract.Presenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(PaymentFragment instance) {
    // Injecting twice overwrites the field with the provider's next result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentFragment instance,
      PaymentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
