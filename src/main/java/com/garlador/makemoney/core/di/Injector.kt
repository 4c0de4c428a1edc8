/*
 * Builds the app graph as soon as it is constructed. The main subcomponent is created on first
 * access and reused after that.
 */
package com.garlador.makemoney.core.di

import android.content.Context

class Injector(context: Context) {

    val appComponent = DaggerAppComponent.builder().context(context).build()

    val mainComponent by lazy { appComponent.plusMainComponent() }

}
