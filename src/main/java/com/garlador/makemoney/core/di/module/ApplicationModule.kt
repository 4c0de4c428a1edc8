/*
 * Supplies the default SharedPreferences for the graph's Context; the method has no scope
 * annotation, so it runs again for every injection.
 */
package com.garlador.makemoney.core.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule {

    @Provides
    fun provideSharedPreference(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
