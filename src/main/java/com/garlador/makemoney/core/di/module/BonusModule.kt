/*
 * Binds the bonus screen's presenter contract to BonusPresenter. It is built from date and
 * executor helpers, the singleton user repository and the shared ad object.
 */
package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.core.di.scope.Main
import com.garlador.makemoney.ui.bonus.BonusContract
import com.garlador.makemoney.ui.bonus.BonusPresenter
import com.garlador.makemoney.ui.util.AppExecutors
import com.garlador.makemoney.ui.util.DateUtil
import com.startapp.android.publish.adsCommon.StartAppAd
import dagger.Module
import dagger.Provides

@Module
class BonusModule {

    @Main
    @Provides
    fun bonusPresenter(
        dateUtil: DateUtil,
        appExecutors: AppExecutors,
        userRepository: UserRepository,
        startAppAd: StartAppAd
    ): BonusContract.Presenter {
        return BonusPresenter(
            dateUtil, appExecutors, userRepository, startAppAd
        )
    }
}
