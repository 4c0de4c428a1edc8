/*
 * Pairs the daily bonus presenter, which handles the button click, with the view methods it calls
 * to show progress, reward, waiting time or errors.
 */
package com.garlador.makemoney.ui.bonus

import com.garlador.makemoney.ui.BasePresenter
import com.garlador.makemoney.ui.BaseView

interface BonusContract {

    interface Presenter : BasePresenter<View> {

        fun onDailyBonusClick()
    }

    interface View : BaseView<Presenter> {

        fun showSuccess(reward: Int)

        fun showProgressDialog()

        fun bonusError(time: String)

        fun hideProgressDialog()

        fun showError(stringRes: Int)
    }
}
