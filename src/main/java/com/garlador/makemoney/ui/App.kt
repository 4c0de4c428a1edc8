/*
 * Sets up Firebase and dependency injection when the process starts, then watches the whole
 * process lifecycle so user data is pushed to the repository whenever the app leaves the
 * foreground.
 */
package com.garlador.makemoney.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.core.di.Injector

import javax.inject.Inject

class App : MultiDexApplication(), LifecycleObserver {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Built on first access and shared app-wide; fragments reach mainComponent through it.
     */
    val injector: Injector by lazy { Injector(this) }

    override fun onCreate() {
        //Init Basic
        super.onCreate()

        // Observes the process lifecycle rather than one activity's, so ON_PAUSE fires when the
        // whole app goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)

        //Init DI
        injector.appComponent.inject(this)
    }

    /**
     * Only runs after onCreate has finished, so userRepository is already injected.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun updateUser() {
        userRepository.updateUser()
    }
}
