package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.network.NetworkService
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Unscoped, so each injection builds a new client; each timeout is 30 seconds.
     */
    @Provides
    fun provideApiFactory(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Retrofit requires the base URL to end with a slash; NetworkService paths resolve against it.
     * The worldclock.url system property, when set, replaces the default base URL.
     */
    @Provides
    fun provideService(client: OkHttpClient): NetworkService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("worldclock.url", "http://worldclockapi.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(NetworkService::class.java)

}
