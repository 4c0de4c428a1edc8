/*
 * Root singleton Dagger graph that combines the application, user repository, network and ads
 * modules. It injects App and creates MainComponent, which can use these bindings.
 */
package com.garlador.makemoney.core.di

import android.content.Context
import com.garlador.makemoney.core.di.module.AdsModule
import com.garlador.makemoney.core.di.module.ApplicationModule
import com.garlador.makemoney.core.di.module.NetworkModule
import com.garlador.makemoney.core.di.module.UserRepositoryModule
import com.garlador.makemoney.ui.App
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, UserRepositoryModule::class, NetworkModule::class, AdsModule::class])
interface AppComponent {

    @Component.Builder
    interface MyBuilder {

        fun build(): AppComponent

        /**
         * The Context given here enters the graph, where AdsModule needs it to build StartAppAd;
         * build fails without it.
         */
        @BindsInstance
        fun context(context: Context): MyBuilder

    }

    fun inject(app: App)

    fun plusMainComponent(): MainComponent
}
