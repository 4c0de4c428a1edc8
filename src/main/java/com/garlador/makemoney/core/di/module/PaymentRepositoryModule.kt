/*
 * Builds the payment repository over a remote data source. The @Remote qualifier marks which
 * PaymentDataSource binding the repository takes.
 */
package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.remote.RemotePaymentDataSource
import com.garlador.makemoney.core.data.repository.PaymentRepository
import com.garlador.makemoney.core.data.source.PaymentDataSource
import com.garlador.makemoney.core.di.qualifier.Remote
import com.garlador.makemoney.core.di.scope.Main
import dagger.Module
import dagger.Provides

@Module
class PaymentRepositoryModule {

    @Remote
    @Provides
    fun remoteDataSource(): PaymentDataSource {
        return RemotePaymentDataSource()
    }

    @Main
    @Provides
    fun paymentRepository(@Remote remoteDataSource: PaymentDataSource): PaymentRepository {
        return PaymentRepository(remoteDataSource)
    }

}
