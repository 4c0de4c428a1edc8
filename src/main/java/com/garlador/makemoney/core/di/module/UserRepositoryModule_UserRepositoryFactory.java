/*
 * Builds a UserRepository in two steps: it first pulls a UserDataSource from its provider, then
 * passes that source to the module's userRepository method. Any Provider of UserDataSource can be
 * given, for example a UserRepositoryModule_RemoteDataSourceFactory. A null repository is rejected
 * with an exception.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.repository.UserRepository;
import com.garlador.makemoney.core.data.source.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final UserRepositoryModule module;

  private final Provider<UserDataSource> remoteDataSourceProvider;

  public UserRepositoryModule_UserRepositoryFactory(UserRepositoryModule module,
      Provider<UserDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, remoteDataSourceProvider);
  }

  public static UserRepository provideInstance(UserRepositoryModule module,
      Provider<UserDataSource> remoteDataSourceProvider) {
    // The data source is fetched on each call rather than once at construction, so whether
    // repositories share one source depends only on the provider.
    return proxyUserRepository(module, remoteDataSourceProvider.get());
  }

  public static UserRepositoryModule_UserRepositoryFactory create(UserRepositoryModule module,
      Provider<UserDataSource> remoteDataSourceProvider) {
    return new UserRepositoryModule_UserRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static UserRepository proxyUserRepository(UserRepositoryModule instance,
      UserDataSource remoteDataSource) {
    // Throws a NullPointerException with this message if userRepository returns null.
    return Preconditions.checkNotNull(instance.userRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
