/*
 * Contract for payment storage, implemented by both the repository and the remote source. Both
 * calls answer asynchronously through listeners instead of return values.
 */
package com.garlador.makemoney.core.data.source

import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.listeners.OnOperationListener
import com.garlador.makemoney.core.data.model.Payment

interface PaymentDataSource {

    fun getPayments(userId: String, onDataLoadListener: OnDataLoadListener<List<Payment>>)

    fun addPayment(payment: Payment, onOperationListener: OnOperationListener)

}
