/*
 * Binds the menu presenter contract to MenuPresenter, which gets only the singleton
 * UserRepository. The @Main scope keeps one presenter per MainComponent.
 */
package com.garlador.makemoney.core.di.module

import com.garlador.makemoney.core.data.repository.UserRepository
import com.garlador.makemoney.core.di.scope.Main
import com.garlador.makemoney.ui.menu.MenuContract
import com.garlador.makemoney.ui.menu.MenuPresenter
import dagger.Module
import dagger.Provides

@Module
class MenuModule {

    @Main
    @Provides
    fun menuPresenter(repository: UserRepository): MenuContract.Presenter {
        return MenuPresenter(
            repository
        )
    }
}
