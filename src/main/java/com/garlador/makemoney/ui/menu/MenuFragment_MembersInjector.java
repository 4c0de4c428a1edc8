/*
 * Sets MenuFragment's presenter and StartAppAd fields from two providers. injectMembers assigns
 * the presenter first and the ad second, and asks both providers afresh on each call. The static
 * inject methods each set a single field on their own.
 */
package com.garlador.makemoney.ui.menu;

import com.startapp.android.publish.adsCommon.StartAppAd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuContract.Presenter> presenterProvider;

  private final Provider<StartAppAd> startAppAdProvider;

  public MenuFragment_MembersInjector(Provider<MenuContract.Presenter> presenterProvider,
      Provider<StartAppAd> startAppAdProvider) {
    this.presenterProvider = presenterProvider;
    this.startAppAdProvider = startAppAdProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuContract.Presenter> presenterProvider,
      Provider<StartAppAd> startAppAdProvider) {
    return new MenuFragment_MembersInjector(presenterProvider, startAppAdProvider);
  }


  @Override
  public void injectMembers(MenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // If presenterProvider.get throws, this line is never reached, and startAppAd keeps its
    // earlier value.
    injectStartAppAd(instance, startAppAdProvider.get());
  }

  public static void injectPresenter(MenuFragment instance,
      MenuContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStartAppAd(MenuFragment instance, StartAppAd startAppAd) {
    // Direct field write, so startAppAd in MenuFragment must stay non-private.
    instance.startAppAd = startAppAd;
  }
}
