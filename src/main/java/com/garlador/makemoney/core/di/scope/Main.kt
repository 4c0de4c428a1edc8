/*
 * Runtime-retained injection scope; bindings annotated Main share one instance within the
 * component carrying it.
 */
package com.garlador.makemoney.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Main
