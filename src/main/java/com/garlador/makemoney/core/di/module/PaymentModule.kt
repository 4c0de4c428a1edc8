/*
 * Binds the payment presenter contract to PaymentPresenter, which gets the payment repository, the
 * singleton user repository and the shared ad object.
 */
package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.repository.PaymentRepository
import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.core.di.scope.Main
import com.garlador.makemoney.ui.payment.PaymentContract
import com.garlador.makemoney.ui.payment.PaymentPresenter
import com.startapp.android.publish.adsCommon.StartAppAd
import dagger.Module
import dagger.Provides

/**
 * MainComponent lists only this module, so including PaymentRepositoryModule is what puts the
 * PaymentRepository binding in the graph; without it the graph fails to compile.
 */
@Module(includes = [PaymentRepositoryModule::class])
class PaymentModule {

    @Main
    @Provides
    fun paymentPresenter(
        paymentRepository: PaymentRepository,
        userRepository: UserRepository,
        startAppAd: StartAppAd

    ): PaymentContract.Presenter {
        return PaymentPresenter(
            paymentRepository,
            userRepository,
            startAppAd
        )
    }
}
