/*
 * Sets PaymentDialog's paymentPresenter field from the provider given to create or the
 * constructor. injectMembers fetches one presenter per call, and injectPaymentPresenter makes the
 * assignment.
 */
package com.garlador.makemoney.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDialog_MembersInjector implements MembersInjector<PaymentDialog> {
  private final Provider<PaymentContract.Presenter> paymentPresenterProvider;

  public PaymentDialog_MembersInjector(
      Provider<PaymentContract.Presenter> paymentPresenterProvider) {
    this.paymentPresenterProvider = paymentPresenterProvider;
  }

  public static MembersInjector<PaymentDialog> create(
      Provider<PaymentContract.Presenter> paymentPresenterProvider) {
    return new PaymentDialog_MembersInjector(paymentPresenterProvider);
  }


  @Override
  public void injectMembers(PaymentDialog instance) {
    // The provider is asked on every injection, so injecting again can leave the dialog with a
    // different presenter if the provider returns a new instance.
    injectPaymentPresenter(instance, paymentPresenterProvider.get());
  }

  public static void injectPaymentPresenter(PaymentDialog instance,
      PaymentContract.Presenter paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }
}
