/*
 * Supplies the user data source by calling UserRepositoryModule.remoteDataSource on every get and
 * refusing a null result. The constructor and create only hold the module, and provideInstance
 * just forwards to proxyRemoteDataSource.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.source.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_RemoteDataSourceFactory implements Factory<UserDataSource> {
  private final UserRepositoryModule module;

  public UserRepositoryModule_RemoteDataSourceFactory(UserRepositoryModule module) {
    this.module = module;
  }

  @Override
  public UserDataSource get() {
    return provideInstance(module);
  }

  public static UserDataSource provideInstance(UserRepositoryModule module) {
    return proxyRemoteDataSource(module);
  }

  public static UserRepositoryModule_RemoteDataSourceFactory create(UserRepositoryModule module) {
    return new UserRepositoryModule_RemoteDataSourceFactory(module);
  }

  public static UserDataSource proxyRemoteDataSource(UserRepositoryModule instance) {
    // checkNotNull turns a null from remoteDataSource into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.remoteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
