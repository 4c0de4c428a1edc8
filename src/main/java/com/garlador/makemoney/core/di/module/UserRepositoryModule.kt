/*
 * Supplies the app-wide UserRepository over a remote user source, using the @Remote qualifier to
 * mark that source.
 */
package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.remote.RemoteUserDataSource
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.core.data.source.UserDataSource
import com.garlador.makemoney.core.di.qualifier.Remote
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserRepositoryModule {

    @Remote
    @Provides
    fun remoteDataSource(): UserDataSource {
        return RemoteUserDataSource()
    }

    @Singleton
    @Provides
    fun userRepository(@Remote remoteDataSource: UserDataSource): UserRepository {
        return UserRepository(remoteDataSource)
    }

}
