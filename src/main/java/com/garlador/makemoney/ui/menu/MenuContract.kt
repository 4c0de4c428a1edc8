/*
 * Declares the menu screen's presenter and view pair. The presenter receives resume, pause and
 * video-complete events and drives the view's balance display, progress indicator, reward, error
 * and cheater messages, and app closing.
 */
package com.garlador.makemoney.ui.menu

import com.garlador.makemoney.ui.BasePresenter
import com.garlador.makemoney.ui.BaseView

interface MenuContract {

    interface Presenter : BasePresenter<View> {
        fun onResume()

        fun onPause()

        fun onVideoComplete()
    }

    interface View : BaseView<Presenter> {

        fun updateBalance(balance: Int)

        fun showError(message: String?, function: () -> Unit)

        fun showSuccess(reward: Int)

        fun showCheaterMessage()

        fun hideBalance()

        fun showBalance()

        fun hideBalanceProgress()

        fun showBalanceProgress()

        fun closeApp()
    }

}
