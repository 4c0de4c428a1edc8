/*
 * Pairs the payment screen with its presenter: the presenter decides what appears and calls these
 * view methods, and the view passes lifecycle events and clicks back to it.
 */
package com.garlador.makemoney.ui.payment

import com.garlador.makemoney.core.data.model.Payment
import com.garlador.makemoney.ui.BasePresenter
import com.garlador.makemoney.ui.BaseView

interface PaymentContract {

    interface View : BaseView<Presenter>{
        fun showError(message: String?)
        fun showProgressDialog()
        fun hideProgressDialog()
        /**
         * This overload takes a string resource id and is used for fixed messages such as the
         * network error.
         */
        fun showError(message: Int)
        fun hideEmptyList()
        fun updatePaymentsList(data: List<Payment>)
        fun showEmptyList()
        fun showNewPaymentDialog()
        fun showAd()
    }

    interface Presenter : BasePresenter<View> {
        fun onViewCreated()
        fun onPaymentDialogPositiveClick(email: String, points: String)
        fun onFabClick()
    }
}
