/*
 * Holds the coroutine contexts that DateUtil and other injected classes share.
 */
package com.garlador.makemoney.ui.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * One per app: presenters launch on [main], and blocking calls run in [io].
 */
@Singleton
class AppExecutors @Inject constructor() {

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing child leaves its
     * siblings running.
     */
    val main = MainScope()

    val io: CoroutineContext = Dispatchers.IO
}
