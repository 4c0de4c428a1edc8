/*
 * Fills App's userRepository field from a provider. injectMembers must run on an App before that
 * field is read, and each run asks the provider again.
 */
package com.garlador.makemoney.ui;

import com.garlador.makemoney.core.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<UserRepository> userRepositoryProvider;

  public App_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<App> create(Provider<UserRepository> userRepositoryProvider) {
    return new App_MembersInjector(userRepositoryProvider);
  }


  @Override
  public void injectMembers(App instance) {
    // Injecting the same App twice replaces the first repository with whatever the provider
    // returns next.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(App instance, UserRepository userRepository) {
    // Assigns the field directly, so userRepository in App must stay non-private and visible to
    // this package.
    instance.userRepository = userRepository;
  }
}
