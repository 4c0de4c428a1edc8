/*
 * Contract for the spin screen: the presenter receives spin taps and animation ends, and the view
 * shows progress, errors, rewards and the wheel rotation.
 */
package com.garlador.makemoney.ui.spin

import androidx.annotation.StringRes
import com.garlador.makemoney.ui.BasePresenter
import com.garlador.makemoney.ui.BaseView
import java.util.Date

interface SpinContract {
    interface View : BaseView<Presenter> {
        fun showError(@StringRes stringRes: Int)
        fun showProgressDialog()
        fun hideProgressDialog()
        fun showSuccess(reward: Int)
        fun spinError(time: String)
        /**
         * The prize and date are passed back unchanged through Presenter.onAnimationEnd once the
         * rotation finishes.
         */
        fun startRotateAnim(degrees: Float, prize: Int, date: Date)
    }

    interface Presenter : BasePresenter<View> {
        fun onSpinClick()
        fun onAnimationEnd(prize: Int, date: Date)
    }
}
