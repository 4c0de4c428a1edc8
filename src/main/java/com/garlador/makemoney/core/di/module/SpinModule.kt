/*
 * Binds the spin screen's presenter contract to SpinPresenter. It takes the same four dependencies
 * as the bonus presenter: date and executor helpers, the singleton user repository and the shared
 * ad object.
 */
package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.core.di.scope.Main
import com.garlador.makemoney.ui.spin.SpinContract
import com.garlador.makemoney.ui.spin.SpinPresenter
import com.garlador.makemoney.ui.util.AppExecutors
import com.garlador.makemoney.ui.util.DateUtil
import com.startapp.android.publish.adsCommon.StartAppAd
import dagger.Module
import dagger.Provides

@Module
class SpinModule {

    @Main
    @Provides
    fun spinPresenter(
        dateUtil: DateUtil,
        appExecutors: AppExecutors,
        userRepository: UserRepository,
        startAppAd: StartAppAd
    ): SpinContract.Presenter {
        return SpinPresenter(
            dateUtil, appExecutors, userRepository, startAppAd
        )
    }
}
