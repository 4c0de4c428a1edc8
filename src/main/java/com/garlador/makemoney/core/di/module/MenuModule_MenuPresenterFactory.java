/*
 * Adapts MenuModule.menuPresenter to a Dagger Factory: get() resolves the UserRepository provider
 * and passes the repository to the module, rejecting a null result. The factory caches nothing;
 * DaggerAppComponent adds DoubleCheck so one child graph shares one menu presenter.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.repository.UserRepository;
import com.garlador.makemoney.ui.menu.MenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_MenuPresenterFactory implements Factory<MenuContract.Presenter> {
  private final MenuModule module;

  private final Provider<UserRepository> repositoryProvider;

  public MenuModule_MenuPresenterFactory(
      MenuModule module, Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuContract.Presenter get() {
    return provideInstance(module, repositoryProvider);
  }

  public static MenuContract.Presenter provideInstance(
      MenuModule module, Provider<UserRepository> repositoryProvider) {
    // The repository is read on each call; with the memoized provider from DaggerAppComponent this
    // is the same instance every time.
    return proxyMenuPresenter(module, repositoryProvider.get());
  }

  public static MenuModule_MenuPresenterFactory create(
      MenuModule module, Provider<UserRepository> repositoryProvider) {
    return new MenuModule_MenuPresenterFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static MenuContract.Presenter proxyMenuPresenter(
      MenuModule instance, UserRepository repository) {
    return Preconditions.checkNotNull(
        instance.menuPresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
