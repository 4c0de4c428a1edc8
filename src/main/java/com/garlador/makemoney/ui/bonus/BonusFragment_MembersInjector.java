/*
 * Sets BonusFragment's presenter field when injectMembers is called on the fragment. The provider
 * is consulted once per injection, and it is the only state this class keeps.
 */
package com.garlador.makemoney.ui.bonus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusFragment_MembersInjector implements MembersInjector<BonusFragment> {
  private final Provider<BonusContract.Presenter> presenterProvider;

  public BonusFragment_MembersInjector(Provider<BonusContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BonusFragment> create(
      Provider<BonusContract.Presenter> presenterProvider) {
    return new BonusFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(BonusFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BonusFragment instance,
      BonusContract.Presenter presenter) {
    // Direct field write, so presenter in BonusFragment must not become private.
    instance.presenter = presenter;
  }
}
