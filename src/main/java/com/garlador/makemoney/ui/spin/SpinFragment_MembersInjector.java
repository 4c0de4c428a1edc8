/*
 * Sets SpinFragment's presenter field from a provider. Each injectMembers call fetches one
 * presenter and assigns it through injectPresenter.
 */
package com.garlador.makemoney.ui.spin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinFragment_MembersInjector implements MembersInjector<SpinFragment> {
  private final Provider<SpinContract.Presenter> presenterProvider;

  public SpinFragment_MembersInjector(Provider<SpinContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpinFragment> create(
      Provider<SpinContract.Presenter> presenterProvider) {
    return new SpinFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(SpinFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SpinFragment instance, SpinContract.Presenter presenter) {
    // Assigns the field directly, so presenter in SpinFragment must remain non-private.
    instance.presenter = presenter;
  }
}
