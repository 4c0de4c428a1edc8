/*
 * Provides one StartAppAd per app graph, built from the bound Context and shared by the presenters
 * that need it.
 */
package com.garlador.makemoney.core.di.module

import android.content.Context
import com.startapp.android.publish.adsCommon.StartAppAd
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdsModule {

    @Provides
    @Singleton
    fun startApp(context: Context): StartAppAd {
        return StartAppAd(context)
    }

}
