/*
 * Runtime-retained injection qualifier that tells apart two bindings of one type, marking one as
 * Local.
 */
package com.garlador.makemoney.core.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Local
