/*
 * Payment data access that implements PaymentDataSource by passing each call, with its listener,
 * straight to the injected remote source. Results reach callers only through those listeners.
 */
package com.garlador.makemoney.core.data.repository

import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.listeners.OnOperationListener
import com.garlador.makemoney.core.data.model.Payment
import com.garlador.makemoney.core.data.source.PaymentDataSource

/**
 * The class adds no caching or checks of its own, so the remote source's behaviour is exactly what
 * callers see.
 */
class PaymentRepository(private val remoteDataSource: PaymentDataSource) : PaymentDataSource {

    override fun getPayments(userId: String, onDataLoadListener: OnDataLoadListener<List<Payment>>) {
        remoteDataSource.getPayments(userId, onDataLoadListener)
    }

    override fun addPayment(payment: Payment, onOperationListener: OnOperationListener) {
        remoteDataSource.addPayment(payment, onOperationListener)
    }

}
